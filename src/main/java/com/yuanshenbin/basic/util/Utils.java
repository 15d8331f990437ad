package com.yuanshenbin.basic.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;
import java.util.Map;

/** Small null-safe helpers for texts and numbers coming from the server. */
public class Utils {

    /** Null, an empty or blank text, an empty collection or map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    /** The value as text, "" for null. */
    public static String noNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The number in the text, 0 when it is empty or not a number. */
    public static double strToDouble(String value) {
        try {
            return isEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int strToInt(String value) {
        try {
            return isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return (int) strToDouble(value);
        }
    }

    public static long strToLong(String value) {
        try {
            return isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return (long) strToDouble(value);
        }
    }

    /** Opens the dialer with the number (the user places the call). */
    public static void callPhone(Context context, String phone) {
        if (context == null || isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
