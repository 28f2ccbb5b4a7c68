package info.zalvevan.fbsp.live.like;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * The hearts of a live room: every praise added floats one heart up (MyLikeView's animation),
 * one at a time, while the room is started and its timer runs (the room's page is in view).
 */
public class LiveLikeView extends MyLikeView {
    private static final long HEART_INTERVAL = 300;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pendingPraise;
    private boolean started;
    private boolean timerOn;

    private final Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingPraise > 0 && getHeight() > 1) {
                pendingPraise--;
                addLikeView();
            }
            mainHandler.postDelayed(this, HEART_INTERVAL);
        }
    };

    public LiveLikeView(Context context) {
        super(context);
    }

    public LiveLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStart() {
        started = true;
        onStartTimer();
    }

    public void onStop() {
        started = false;
        onStopTimer();
        pendingPraise = 0;
    }

    public void onStartTimer() {
        if (started && !timerOn) {
            timerOn = true;
            mainHandler.post(heartRunnable);
        }
    }

    public void onStopTimer() {
        timerOn = false;
        mainHandler.removeCallbacks(heartRunnable);
    }

    /**
     * May be called from any thread.
     */
    public void addPraise(int count) {
        mainHandler.post(() -> pendingPraise += count);
    }
}
