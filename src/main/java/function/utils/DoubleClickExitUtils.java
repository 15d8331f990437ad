/*
 * The hosting activity forwards its key presses here. Only Back is handled: a second press within
 * the interval finishes the activity, and any other press shows a toast hint.
 */
package function.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.garvetra.app_brand.R;

/** Back twice within two seconds to leave: the first press only shows a hint. */
public class DoubleClickExitUtils {

    static final long INTERVAL = 2000;
    private final Activity activity;
    /**
     * Elapsed-realtime time of the pending first Back press; 0 means none is pending.
     */
    private long lastBackTime;

    public DoubleClickExitUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime != 0 && now - lastBackTime < INTERVAL) {
            // Reset so that any later single press starts a fresh pair.
            lastBackTime = 0;
            activity.finish();
        } else {
            lastBackTime = now;
            ToastUtils.show(R.string.double_click_exit_hint);
        }
        // Back is consumed on both paths, so the system's default back action does not run for it.
        return true;
    }
}
