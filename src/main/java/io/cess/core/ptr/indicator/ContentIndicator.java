package io.cess.core.ptr.indicator;

/**
 * Tracks one drag of the content: the last touch position, the content's offset (positive when
 * pulled down) and the offset from which a release starts loading.
 */
public class ContentIndicator {

    private static final float RESISTANCE = 2f;

    private float mLastY;
    private float mOffset;
    private int mThreshold;

    public void onPressDown(float y, int threshold) {
        mLastY = y;
        mOffset = 0;
        mThreshold = threshold;
    }

    /** Moves the offset by half the finger's travel, kept between min and max. */
    public void onMove(float y, int min, int max) {
        mOffset = Math.max(min, Math.min(max, mOffset + (y - mLastY) / RESISTANCE));
        mLastY = y;
    }

    public int getOffset() {
        return (int) mOffset;
    }

    public boolean isOverThreshold() {
        return Math.abs(mOffset) >= mThreshold;
    }
}
