package function.utils;

import android.text.TextUtils;

/** Null-safe string helpers. */
public class StringUtil {

    /** The text, or "" for null. */
    public static String getString(String text) {
        return text == null ? "" : text;
    }

    /** The text, or {@code defaultText} when it is null or empty. */
    public static String getString(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    /** The text trimmed, or "" for null. */
    public static String getStringTrim(String text) {
        return text == null ? "" : text.trim();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Masks the middle four digits of an 11-digit phone number: 138****5678. */
    public static String replacePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return getString(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Distance in whole metres between two points given as longitude/latitude degrees
     * (haversine on a sphere of the earth's mean radius).
     */
    public static long algorithm(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(6371000 * c);
    }
}
