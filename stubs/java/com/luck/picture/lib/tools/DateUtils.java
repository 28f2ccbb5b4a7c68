// Stand-in for LuckSiege PictureSelector (com.luck.picture.lib): picks media from the device's MediaStore.
package com.luck.picture.lib.tools;

public final class DateUtils {
    private DateUtils() {
    }

    /** A length in ms as "mm:ss", rounded to the second: 65400 gives "01:05". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
