package info.zalvevan.fbsp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Payment countdown on the main thread. It is given the whole seconds left (an order's
 * getCountDown) and calls onTick every second with the milliseconds left, ending with one tick of
 * 0 and then onFinish. A countdown that is already over ticks 0 at once. cancel stops every later
 * call.
 */
public abstract class CountTimeUtils {

    private static final long INTERVAL = 1000;

    private final long mSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndAt;
    private boolean mCancelled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCancelled) {
                return;
            }
            long left = mEndAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onTick(0);
                if (!mCancelled) {
                    mCancelled = true;
                    onFinish();
                }
                return;
            }
            onTick(left);
            if (!mCancelled) {
                // The next tick falls on the next whole second left, so the shown seconds step
                // evenly even when a tick runs late.
                long delay = left % INTERVAL;
                mHandler.postDelayed(this, delay == 0 ? INTERVAL : delay);
            }
        }
    };

    public CountTimeUtils(long seconds) {
        mSeconds = seconds;
    }

    public CountTimeUtils start() {
        mCancelled = false;
        mEndAt = SystemClock.elapsedRealtime() + Math.max(0, mSeconds) * 1000;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        return this;
    }

    public void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
