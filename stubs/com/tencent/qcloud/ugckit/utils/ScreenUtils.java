// Stand-in for Tencent UGCKit (not served): screen width and dp conversion from the display metrics.
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
