package info.zalvevan.fbsp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text for the screens. Times are epoch milliseconds in the device's time zone.
 */
public class TimeUtil {

    /** Pattern of {@link #convertToTime(long)}: order, return and tracking times. */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The time in the given pattern, e.g. "yyyy-MM-dd" gives "2019-12-24". */
    public static String convertTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String convertToTime(long time) {
        return convertTime(DEFAULT_PATTERN, time);
    }

    public static String convertToTime(String pattern, long time) {
        return convertTime(pattern, time);
    }

    /** Now, in epoch milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Now, in epoch milliseconds. */
    public static long getLongTime() {
        return System.currentTimeMillis();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return convertTime("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * A remaining time in milliseconds as "HH:mm:ss", whole seconds, counted up from below: 90500
     * gives "00:01:30". Hours go past 24 rather than wrapping. Negative values show as zero.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
