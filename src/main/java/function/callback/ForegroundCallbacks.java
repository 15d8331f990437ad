/*
 * Keeps one shared count of activities between their start and stop callbacks, and isForeground
 * reads it. The count is only right if this instance is registered as the application's life-cycle
 * callbacks before any activity starts. The other callbacks do nothing.
 */
package function.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities, so the app knows whether it is in the foreground. TAG is the log
 * tag of the app's player screens.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ForegroundCallbacks";
    private static final ForegroundCallbacks INSTANCE = new ForegroundCallbacks();
    /**
     * Moving between activities starts the new one before the old one stops, so the count goes to
     * 2 and stays above 0 during the switch.
     */
    private int mStarted;

    public static ForegroundCallbacks getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below 0 when an activity stops whose start came before
        // registration.
        if (mStarted > 0) {
            mStarted--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
