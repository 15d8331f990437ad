/*
 * Sizes an existing dialog's window: a fixed pixel width, a height that wraps its content, and
 * centred on screen.
 */
package function.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class DialogHelper {

    /** Gives the shown dialog's window {@code width} px, wrapped height, centred. */
    public static void setDialogWindowAttr(Dialog dialog, Context context, int width) {
        // A null dialog, or one that has no window yet, leaves nothing to change, so the call does
        // nothing.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
