package com.yuanshenbin.basic.util;

import android.content.Context;

public class DisplayUtils {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
