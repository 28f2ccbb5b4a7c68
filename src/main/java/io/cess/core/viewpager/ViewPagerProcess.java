package io.cess.core.viewpager;

import io.cess.core.ViewPager;
import io.cess.core.viewpager.indicator.ViewPagerContentIndicator;

/**
 * One edge pull of a ViewPager: a ViewPagerLeftProcess pulls the first page to the right, a
 * ViewPagerRightProcess pulls the last page to the left.
 */
public class ViewPagerProcess {

    public interface OnListener {
        void onOffset(ViewPagerProcess process, int offset);

        void onRelease(ViewPagerProcess process);
    }

    private final ViewPager mViewPager;
    private final ViewPagerContentIndicator mIndicator;
    private final OnListener mListener;

    public ViewPagerProcess(ViewPager viewPager, ViewPagerContentIndicator indicator, OnListener listener) {
        mViewPager = viewPager;
        mIndicator = indicator;
        mListener = listener;
    }

    private boolean isLeft() {
        return this instanceof ViewPagerLeftProcess;
    }

    /** Whether a drag of dx (positive to the right) pulls past this edge. */
    public boolean canStart(float dx) {
        return isLeft() ? dx > 0 && !mViewPager.canScrollHorizontally(-1)
                : dx < 0 && !mViewPager.canScrollHorizontally(1);
    }

    public void start(float x) {
        mIndicator.onPressDown(x);
    }

    public void move(float x) {
        int limit = mViewPager.getWidth();
        mIndicator.onMove(x, isLeft() ? 0 : -limit, isLeft() ? limit : 0);
        mListener.onOffset(this, mIndicator.getOffset());
    }

    public void release() {
        mListener.onRelease(this);
    }
}
