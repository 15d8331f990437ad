// Stand-in for the Tencent LiteAV demo common kit (not served): the old beauty settings panel, a plain FrameLayout that reports changes to its listener.
package com.tencent.liteav.demo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautySettingPannel extends FrameLayout {
    private IOnBeautyParamsChangeListener listener;

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        this.listener = listener;
    }

    public static class BeautyParams {
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
    }

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }
}
