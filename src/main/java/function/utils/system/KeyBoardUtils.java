/*
 * Soft-keyboard helpers: a hit test that tells whether a touch landed outside a focused edit text,
 * plus calls that hide the keyboard for a window token or open it for a given field. Together they
 * let a screen close the keyboard when the user taps elsewhere.
 */
package function.utils.system;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /** True when {@code v} is an EditText and the touch {@code event} falls outside it. */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        // Only edit texts are tested; for any other view the answer is false, so the keyboard is
        // left alone.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        // The bounds come from window coordinates, so the event's x and y must be in that same
        // window frame for the test to hold.
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // The test uses strict bounds, so a touch exactly on an edge counts as outside; e.g. a
        // 300×50 field at (20,100) gives false for (50,120) and true for (50,200).
        return !(event.getX() > left && event.getX() < left + v.getWidth()
                && event.getY() > top && event.getY() < top + v.getHeight());
    }

    public static void hideSoftKeyBoard(Context context, IBinder token) {
        // A null token means no window to act on, so nothing is hidden.
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard up when it was shown with forced display.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Focuses {@code editText} and opens the keyboard for it. */
    public static void showInput(EditText editText, Context context) {
        // requestFocus fails on a view that cannot be focused, so focusability is set first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
