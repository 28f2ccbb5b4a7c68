/*
 * Sees touches before the pager does. A mostly horizontal drag past touch slop that the left or
 * right process can start takes over the gesture: the pager gets a cancel, and later moves go to
 * that process. The process reports an offset through the shared listener, which shifts every
 * child by it; on release an animator brings the offset back to 0 in 200 ms. Other gestures pass
 * through untouched.
 */
package io.cess.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import io.cess.core.viewpager.ViewPagerLeftProcess;
import io.cess.core.viewpager.ViewPagerProcess;
import io.cess.core.viewpager.ViewPagerRightProcess;
import io.cess.core.viewpager.indicator.ViewPagerContentIndicator;

/**
 * A support ViewPager whose first and last pages can be pulled past the edge; they spring back
 * when let go.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    private final ViewPagerProcess.OnListener mProcessListener = new ViewPagerProcess.OnListener() {
        @Override
        public void onOffset(ViewPagerProcess process, int offset) {
            moveTo(offset);
        }

        @Override
        public void onRelease(ViewPagerProcess process) {
            // Animates from the current offset, so the pages spring back from where they stand;
            // e.g. at 120 px the values run from 120 down to 0.
            mAnimator = ValueAnimator.ofInt(mOffset, 0).setDuration(200);
            mAnimator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
            mAnimator.start();
        }
    };

    private final ViewPagerProcess mLeftProcess = new ViewPagerLeftProcess(this, new ViewPagerContentIndicator(), mProcessListener);
    private final ViewPagerProcess mRightProcess = new ViewPagerRightProcess(this, new ViewPagerContentIndicator(), mProcessListener);
    private ViewPagerProcess mActiveProcess;
    private ValueAnimator mAnimator;
    private int mOffset;
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Uses translation, not scroll, so the pager's own scroll position and current item stay as
     * they are.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // A new gesture starts with no process; a running spring-back is cancelled only
                // once a new pull takes over.
                mActiveProcess = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActiveProcess == null) {
                    float dx = ev.getX() - mDownX;
                    // Both tests must pass: e.g. with a slop of 16, dx 20 and dy 25 counts as
                    // vertical and is left to the pager.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        ViewPagerProcess process = mLeftProcess.canStart(dx) ? mLeftProcess
                                : mRightProcess.canStart(dx) ? mRightProcess : null;
                        if (process != null) {
                            if (mAnimator != null) {
                                mAnimator.cancel();
                            }
                            mActiveProcess = process;
                            process.start(ev.getX());
                            // The pager has already seen this drag's down and moves; a copy marked
                            // cancel ends its gesture so it does not also scroll.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (mActiveProcess != null) {
                    mActiveProcess.move(ev.getX());
                    // Returning true keeps these moves from the pager.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActiveProcess != null) {
                    ViewPagerProcess process = mActiveProcess;
                    mActiveProcess = null;
                    process.release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
