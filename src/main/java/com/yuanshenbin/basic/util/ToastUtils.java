/*
 * Shows short toasts, doing nothing for a null context or an empty message.
 */
package com.yuanshenbin.basic.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** A short toast; nothing for an empty message. */
    public static void shortToast(Context context, String msg) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        // Uses the application context, falling back to the given one when that is null.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, Toast.LENGTH_SHORT).show();
    }
}
