package function.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date formatting for server dates ("yyyy-MM-dd HH:mm:ss" and shorter forms, or epoch millis). */
public class DateUtils {

    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** Reads a server date (one of the server forms, or epoch millis); null when unreadable. */
    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{10,13}")) {
            long time = Long.parseLong(value);
            return new Date(value.length() == 10 ? time * 1000 : time);
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** The server date re-written in {@code pattern}; "" when it is unreadable. */
    public static String getDate(String text, String pattern) {
        Date date = parse(text);
        return date == null ? "" : getTDate(date, pattern);
    }

    public static String getDate(Date date, String pattern) {
        return getTDate(date, pattern);
    }

    public static String getTDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getTime(long millis, String pattern) {
        return getTDate(new Date(millis), pattern);
    }

    /**
     * Milliseconds from now until today's clock time {@code time} ("HH:mm" or "HH:mm:ss", as the
     * seckill slots give it), for a countdown; 0 when that time has passed or is unreadable.
     * {@code pattern} names the form of {@code time} and is only used when it holds a date too.
     */
    public static long getTimeFromString(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        Calendar target = Calendar.getInstance();
        if (pattern != null && pattern.contains("d") && pattern.contains("H")) {
            try {
                target.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()));
            } catch (ParseException e) {
                return 0;
            }
        } else {
            String[] parts = time.trim().split(":");
            try {
                target.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
                target.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
                target.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0);
                target.set(Calendar.MILLISECOND, 0);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return Math.max(0, target.getTimeInMillis() - System.currentTimeMillis());
    }

    /** Seconds as "mm:ss" ("HH:mm:ss" from one hour up). */
    public static String transferTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
