/*
 * Detects a drag that would go past the pager's first or last page by comparing where the finger
 * went down with where it lifts. Normal paging is still left to ViewPager. The down position is
 * captured during interception and judged when the gesture ends in onTouchEvent.
 */
package info.zalvevan.fbsp.mine.classroom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that tells its onSideListener when the user drags past its ends: right on the
 * first page (onLeftSide), left on the last page (onRightSide).
 */
public class SideViewPager extends ViewPager {

    public interface onSideListener {
        void onLeftSide();

        void onRightSide();
    }

    private onSideListener sideListener;
    private final int touchSlop;
    private float downX;

    public SideViewPager(Context context) {
        this(context, null);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // System touch slop in pixels: a drag no longer than this raises no side event.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSideListener(onSideListener listener) {
        this.sideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the position here because the down event passes through interception before
            // any child sees it.
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && sideListener != null && getAdapter() != null) {
            float dx = ev.getX() - downX;
            // For example, with a slop of 24, a drag from x=100 to x=160 on page 0 gives dx 60 and
            // calls onLeftSide. With a single page both ends are page 0, so either direction
            // fires.
            if (dx > touchSlop && getCurrentItem() == 0) {
                sideListener.onLeftSide();
            } else if (dx < -touchSlop && getCurrentItem() == getAdapter().getCount() - 1) {
                sideListener.onRightSide();
            }
        }
        // Always passes the event on, so ViewPager still settles the page.
        return super.onTouchEvent(ev);
    }
}
