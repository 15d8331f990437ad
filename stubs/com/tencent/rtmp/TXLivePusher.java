// Stand-in for the Tencent LiteAV SDK (not served): a pusher without camera or encoder; startPusher returns success and it keeps its state, but nothing is captured or sent.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Unlike the SDK, the listener set by setPushListener never gets a push event or net status, and
 * mute, pause and camera switching change only fields here.
 */
public class TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private String url;
    private boolean paused;
    private boolean mute;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    /** Returns 0 (success) for a non-empty url, -1 otherwise. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        paused = false;
        return 0;
    }

    public void stopPusher() {
        url = null;
        paused = false;
    }

    public boolean isPushing() {
        return url != null;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
