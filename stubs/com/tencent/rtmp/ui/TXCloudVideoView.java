// Stand-in for the Tencent LiteAV SDK (not served): the video surface the layouts place; a plain black FrameLayout, since no frames are decoded or captured.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean showLog;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void showLog(boolean show) {
        showLog = show;
    }

    public boolean isLogShown() {
        return showLog;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
