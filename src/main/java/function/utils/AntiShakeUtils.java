package function.utils;

import android.view.View;

/** Ignores repeated taps on the same view. */
public class AntiShakeUtils {

    private static final long INTERVAL = 1000;
    private static int lastViewId = View.NO_ID;
    private static View lastView;
    private static long lastClickTime;

    /** True when {@code view} was already tapped less than a second ago: drop this tap. */
    public static boolean isInvalidClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean same = view == lastView || (view != null && view.getId() != View.NO_ID && view.getId() == lastViewId);
        if (same && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastView = view;
        lastViewId = view == null ? View.NO_ID : view.getId();
        lastClickTime = now;
        return false;
    }
}
