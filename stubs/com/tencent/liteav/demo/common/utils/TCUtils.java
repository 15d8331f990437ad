// Stand-in for the Tencent LiteAV demo common kit (not served): whether an activity is finishing or gone.
package com.tencent.liteav.demo.common.utils;

import android.app.Activity;
import android.content.Context;

public class TCUtils {
    public static boolean activityIsFinished(Context context) {
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            return a.isFinishing() || a.isDestroyed();
        }
        return false;
    }
}
