/*
 * Shows short toasts from any thread using the application context, posting to the main looper
 * when called from another thread.
 */
package function.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts on the application context, from any thread. */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Posting moves the toast onto the main thread so background callers can use this
            // method.
            HANDLER.post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        // The string is resolved on the caller's thread, so an unknown id throws there.
        show(Utils.getApp().getString(resId));
    }
}
