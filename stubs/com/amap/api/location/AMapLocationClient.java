// Stand-in for AMap location (not served): startLocation reports, on the main thread, the device's last known location from Android's LocationManager (no address), or AMap's error 12 (no permission) / 13 (no fix).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Each startLocation call posts one result to the main thread, built from the newest last-known
 * fix of Android's enabled providers. The interval is never used, whereas the AMap SDK keeps
 * reporting at that interval until stopLocation unless once-location is set.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) {
                AMapLocation result = locate();
                if (option.isOnceLocation()) {
                    started = false;
                }
                listener.onLocationChanged(result);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        AMapLocation l = locate();
        return l.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? l : null;
    }

    private AMapLocation locate() {
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            AMapLocation l = new AMapLocation("lbs");
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            l.setErrorInfo("缺少定位权限");
            return l;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException ignored) {
                    // this provider needs the permission that was not granted
                }
            }
        }
        if (best == null) {
            AMapLocation l = new AMapLocation("lbs");
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            l.setErrorInfo("定位失败，无可用的定位结果");
            return l;
        }
        return new AMapLocation(best);
    }
}
