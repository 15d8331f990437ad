// Stand-in for RxPermissions (not served): a headless fragment that asks Android for permissions and hands the answers back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface Result {
        void onResult(String[] permissions, boolean[] granted);
    }

    private final Map<Integer, Result> pending = new HashMap<>();
    private int nextCode = 42;

    void request(String[] permissions, Result result) {
        // Request codes count up from 42, one per request, so each answer finds its callback; the
        // library's fragment always sends the fixed code 42.
        int code = nextCode++;
        pending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Result result = pending.remove(requestCode);
        if (result == null) {
            return;
        }
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        result.onResult(permissions, granted);
    }
}
