/*
 * Remembers which system bars to colour, and applies one colour to each enabled bar when the
 * colour is set.
 */
package com.wb.base.custom.bigimg;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar (and navigation bar) of an activity. */
public class SystemBarTintManager {

    private final Window mWindow;
    private boolean mStatusBarTintEnabled;
    private boolean mNavigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        if (enabled) {
            // Window.setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag is added here; disabling does not clear it.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        // Only records the choice; no window flag is changed.
        mNavigationBarTintEnabled = enabled;
    }

    /** The status bar colour (the argument is a colour value). */
    public void setStatusBarTintResource(int color) {
        // Enable the bars first: a colour set before enabling is not stored and is not applied
        // later.
        if (mStatusBarTintEnabled) {
            mWindow.setStatusBarColor(color);
        }
        if (mNavigationBarTintEnabled) {
            mWindow.setNavigationBarColor(color);
        }
    }
}
