package function.utils;

import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/** Notch (display cutout) detection. */
public class NotchUtil {

    /** Whether the window insets carry a display cutout (API 28+); false on older systems. */
    public static boolean IsNotchScreen(Context context, WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        return insets.getDisplayCutout() != null;
    }
}
