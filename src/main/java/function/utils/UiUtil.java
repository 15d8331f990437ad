/*
 * Converts dp and reads the screen size from the application's display metrics, builds resource
 * uris, and checks or hides an activity's soft keyboard. The keyboard check infers an open
 * keyboard from how much of the window is covered, not by asking the input method.
 */
package function.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;

/** Screen and view helpers on the application's display metrics. */
public class UiUtil {

    public static int dip2px(float dp) {
        // Rounds to the nearest pixel, like the other dp helpers.
        return Math.round(dp * Utils.getApp().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /** The android.resource:// uri (as text) of the drawable or mipmap {@code resId}. */
    public static String getMipmapToUri(int resId, Context context) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId);
    }

    /** Whether the soft keyboard is open over the activity's window. */
    public static boolean isShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Rect visible = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Height of the root view below the visible frame's bottom, the part a keyboard covers
        // when it is open.
        int hidden = decor.getRootView().getHeight() - visible.bottom;
        // More than a quarter of the root height counts as a keyboard: with a 2400 px root, more
        // than 600 hidden px means open.
        return hidden > decor.getRootView().getHeight() / 4;
    }

    public static void hideSoftInputWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view supplies a token for the same window.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
