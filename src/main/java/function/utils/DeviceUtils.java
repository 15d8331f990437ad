/*
 * Reads the screen size and density from the context's resources and the Android release and model
 * from Build, and writes plain text to the clipboard.
 */
package function.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/** Device facts and the clipboard. */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        // The metrics come from the context's current resources, so width and height follow the
        // current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The Android version, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The phone's model name. */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Puts {@code text} on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text is stored as empty text; "text" is only the clip's label, not its
            // content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
