package function.utils;

/** Lets one tap through per second. */
public class TwiceUtils {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /** True when a second has passed since the last tap let through (the tap may proceed). */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
