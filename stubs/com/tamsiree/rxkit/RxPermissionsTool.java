// Stand-in for RxTool's RxKit (not served): collects permissions and asks Android for those not yet granted.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsTool {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private RxPermissionsTool(Activity activity) {
        this.activity = activity;
    }

    public static RxPermissionsTool with(Activity activity) {
        return new RxPermissionsTool(activity);
    }

    public RxPermissionsTool addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void initPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }
}
