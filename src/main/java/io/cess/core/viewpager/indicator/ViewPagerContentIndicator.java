package io.cess.core.viewpager.indicator;

/** Tracks one edge pull of a pager: the last touch position and the pages' offset. */
public class ViewPagerContentIndicator {

    private static final float RESISTANCE = 2f;

    private float mLastX;
    private float mOffset;

    public void onPressDown(float x) {
        mLastX = x;
        mOffset = 0;
    }

    /** Moves the offset by half the finger's travel, kept between min and max. */
    public void onMove(float x, int min, int max) {
        mOffset = Math.max(min, Math.min(max, mOffset + (x - mLastX) / RESISTANCE));
        mLastX = x;
    }

    public int getOffset() {
        return (int) mOffset;
    }
}
