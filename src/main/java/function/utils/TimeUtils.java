package function.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time formatting helpers. */
public class TimeUtils {

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The day of {@code millis} as "yyyy-MM-dd". */
    public static String formatTimeToDate(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /** {@code millis} as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTimeToSecond(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** Today as {year, month (1-based), day}, each zero-padded: {"2026", "03", "07"}. */
    public static String[] getTodayDateTime() {
        return format(new Date(), "yyyy-MM-dd").split("-");
    }

    /** Epoch millis of {@code text} read with {@code pattern}; 0 when it does not match. */
    public static long getStringToDate(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isCurrentYear(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /** A time of this year, without the year: "MM月dd日 HH:mm". */
    public static String getTime(long millis) {
        return format(new Date(millis), "MM月dd日 HH:mm");
    }
}
