/*
 * Measures and clears the app's cache space over one list of folders: the internal cache, the
 * external cache when the device has one, and the picture cache folder. The size comes from
 * walking each folder recursively and summing file lengths. Clearing deletes each folder's
 * children but keeps the folders themselves.
 */
package info.zalvevan.fbsp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Size and clearing of the app's caches: the internal and external cache folders and the picture
 * cache.
 */
public class DataCleanManager {

    /** Total size of the caches as text, e.g. "0K", "512.00KB", "1.50MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : dirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : dirs(context)) {
            // listFiles gives null for a missing or unreadable folder, so such a folder is
            // skipped.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtils.delete(child);
                }
            }
        }
    }

    private static List<File> dirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir is null when external storage is unavailable, so that folder is only
        // added when present.
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        dirs.add(FileUtils.getImageCache());
        return dirs;
    }

    private static long sizeOf(File file) {
        // A null or missing entry counts as zero bytes instead of failing the whole sum.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Anything under 1024 bytes shows as "0K". Otherwise the value is divided by 1024 to two
     * decimals, then again while it is at least 1024. For example, 1572864 bytes gives 1536.00 KB,
     * then 1.50, shown as "1.50MB".
     */
    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal value = new BigDecimal(bytes).divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP);
        int unit = 0;
        // The unit bound keeps the index in range, so very large sizes stay in TB with a number of
        // 1024 or more.
        while (value.compareTo(new BigDecimal(1024)) >= 0 && unit < units.length - 1) {
            value = value.divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP);
            unit++;
        }
        return value.toPlainString() + units[unit];
    }
}
