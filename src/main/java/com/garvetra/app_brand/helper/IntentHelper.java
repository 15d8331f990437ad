package com.garvetra.app_brand.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Opens screens with at most one extra: a String goes under "keyword", an int or a Serializable
 * under "data" — the keys the opened screens read.
 */
public class IntentHelper {
    public static final String KEYWORD = "keyword";
    public static final String DATA = "data";

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String keyword) {
        context.startActivity(intent(context, cls).putExtra(KEYWORD, keyword));
    }

    public static void startActivity(Context context, Class<?> cls, int data) {
        context.startActivity(intent(context, cls).putExtra(DATA, data));
    }

    public static void startActivity(Context context, Class<?> cls, Serializable data) {
        context.startActivity(intent(context, cls).putExtra(DATA, data));
    }

    /** Opens the dialer with the number filled in; the user still places the call. */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
