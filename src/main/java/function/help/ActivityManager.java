/*
 * Keeps the live activities in creation order: onActivityCreated adds each one and
 * onActivityDestroyed removes it, once this instance is registered as the application's life-cycle
 * callbacks. The last entry counts as the top one. finishAllActivity and AppExit act on this list,
 * and addActivity and removeActivity can also be called directly.
 */
package function.help;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (filled through the application's life-cycle callbacks): the top
 * one, closing them all, leaving the app.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Skips an activity that is already listed, so a direct call followed by the created
        // callback leaves one entry.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The activity opened last and not yet destroyed, or null. */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivity() {
        // Walks a copy, so that entries removed during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list at once instead of waiting for each destroy callback; later
        // removeActivity calls then find nothing to remove.
        mActivities.clear();
    }

    /** Closes every activity and ends the app's process. */
    public void AppExit(Context context) {
        finishAllActivity();
        // Ends the process right after asking the activities to finish, without waiting for their
        // destroy callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
