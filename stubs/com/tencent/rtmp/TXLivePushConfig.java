// Stand-in for the Tencent LiteAV SDK (not served): the settings of a pusher.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Settings are only stored and never read, so unlike the SDK none of them changes any push.
 */
public class TXLivePushConfig {
    private int videoEncodeGop = 3;
    private Bitmap pauseImg;
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;
    private boolean frontCamera = true;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }
}
