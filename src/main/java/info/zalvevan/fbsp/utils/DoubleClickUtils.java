package info.zalvevan.fbsp.utils;

import android.os.SystemClock;

/**
 * Guards a button against repeated taps.
 */
public class DoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this tap may go ahead: at least a second has passed since the last tap. A tap
     * within the second returns false and starts the second again.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return allowed;
    }
}
