package function.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getUiThreadHandler() {
        return UI_HANDLER;
    }

    /** Runs {@code runnable} now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }
}
