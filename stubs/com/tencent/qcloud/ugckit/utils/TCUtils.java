// Stand-in for Tencent UGCKit (not served): helpers of the live screens (record permission check, time text, pictures, kick-out notice).
package com.tencent.qcloud.ugckit.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TCUtils {
    /** Asks for whatever of camera, microphone and storage is missing; true only when all are granted already. */
    public static boolean checkRecordPermission(Activity activity) {
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        return false;
    }

    /** Seconds as HH:MM:SS. */
    public static String formattedTime(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    public static void showPicWithUrl(Context context, ImageView view, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defResId);
            return;
        }
        Glide.with(context).load(url).placeholder(defResId).error(defResId).into(view);
    }

    /** Shows the picture as the background (without the blur of the real kit). */
    public static void blurBgPic(Context context, ImageView view, String url, int defResId) {
        showPicWithUrl(context, view, url, defResId);
    }

    public static void showKickOut(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("您的帐号已在其他地方登录")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }
}
