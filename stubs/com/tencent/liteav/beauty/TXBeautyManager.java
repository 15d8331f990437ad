// Stand-in for the Tencent LiteAV SDK (not served): the beauty settings of the camera pipeline; kept, but there is no camera image to apply them to.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private float faceSlimLevel;
    private float eyeScaleLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void setFaceSlimLevel(float level) {
        faceSlimLevel = level;
    }

    public void setEyeScaleLevel(float level) {
        eyeScaleLevel = level;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }
}
