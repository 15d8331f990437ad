/*
 * Reads this app's label, version name, version code and foreground state from the given context's
 * package manager and activity manager. The version getters share one private lookup of this
 * package's info. Each of them falls back to a default ("" or 0) when that lookup fails.
 */
package function.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/** Facts about this app from the package manager. */
public class AppUtils {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the label, a CharSequence that may carry styling, into plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * Looks up this package's own PackageInfo with no extra flags, and gives null when the package
     * manager reports the name as not found; the callers below turn that null into a default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Empty text both when the lookup fails and when the package sets no versionName.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version name shown on the about screen (the package's versionName). */
    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // From API 28 the long version code is cast to int, which keeps only its lower 32 bits;
        // older systems have only the deprecated int field, hence the suppression on the method.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
