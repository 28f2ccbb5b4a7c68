/*
 * Wraps the i, d, e and w levels of android.util.Log so that each call logs only while the static
 * isEnable flag is true.
 */
package info.zalvevan.fbsp.live.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Java starts this at false, so nothing is logged while it stays unset.
     */
    private static boolean isEnable;

    public static void i(String TAG, String msg) {
        if (isEnable) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (isEnable) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (isEnable) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (isEnable) {
            Log.w(TAG, msg);
        }
    }
}
