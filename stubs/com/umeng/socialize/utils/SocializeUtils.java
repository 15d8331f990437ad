// Stand-in for Umeng share (not served): dp to px from the display density.
package com.umeng.socialize.utils;

import android.content.Context;

public class SocializeUtils {
    public static int dip2Px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
