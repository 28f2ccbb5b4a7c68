/*
 * Holds one Handler bound to the main looper, shared by every caller for posting work onto the UI
 * thread.
 */
package info.zalvevan.fbsp.live.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @Description 相关的handler
 */
public class HandleUtils {

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainThreadHandler() {
        return mHandler;
    }

}
