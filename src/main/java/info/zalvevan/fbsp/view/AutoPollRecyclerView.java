/*
 * Once start() is called, a self-reposting runnable scrolls the list 2 px about every 16 ms while
 * more content lies ahead, and jumps back to position 0 at the end. mRunning is shared by start,
 * stop and the runnable; stop() and detaching from the window both clear it and cancel the pending
 * post.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that scrolls itself slowly, like a ticker, once started; at the end it starts over from
 * the top.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME = 16;
    private static final int STEP = 2;

    private boolean mRunning;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // Both axes get the step; RecyclerView only scrolls along the axis its layout manager
            // allows.
            if (canScrollVertically(1) || canScrollHorizontally(1)) {
                scrollBy(STEP, STEP);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, FRAME);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // Without this guard a second start() would post another copy of the loop and double the
        // speed.
        if (mRunning) {
            return;
        }
        mRunning = true;
        postDelayed(mPoll, FRAME);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mPoll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the loop from re-posting itself after the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
