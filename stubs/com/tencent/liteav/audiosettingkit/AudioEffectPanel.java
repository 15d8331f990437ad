// Stand-in for the Tencent LiteAV audio settings kit (not served): the audio effect panel the layouts place; a plain FrameLayout holding the effect manager (no audio to change).
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.audio.TXAudioEffectManager;

public class AudioEffectPanel extends FrameLayout {
    private TXAudioEffectManager manager;
    private OnAudioEffectPanelHideListener hideListener;

    public AudioEffectPanel(Context context) {
        this(context, null);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioEffectManager(TXAudioEffectManager manager) {
        this.manager = manager;
    }

    public void setOnAudioEffectPanelHideListener(OnAudioEffectPanelHideListener listener) {
        hideListener = listener;
    }


    public void showAudioPanel() {
        setVisibility(VISIBLE);
    }

    public void hideAudioPanel() {
        setVisibility(GONE);
    }

    public void unInit() {
        manager = null;
    }

    public interface OnAudioEffectPanelHideListener {
        void onClosePanel();
    }
}
