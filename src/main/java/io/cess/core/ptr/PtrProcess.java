package io.cess.core.ptr;

import android.view.View;

import io.cess.core.ptr.indicator.ContentIndicator;

/**
 * One pull direction of a PtrView: a PtrProcess pulls down to refresh, a PtrBottomProcess pulls
 * up to load more. It follows the finger through its ContentIndicator and reports to its listener.
 */
public class PtrProcess {

    public interface OnListener {
        void onOffset(PtrProcess process, int offset, boolean overThreshold);

        void onRelease(PtrProcess process, boolean overThreshold);
    }

    private final PtrView mPtrView;
    private final ContentIndicator mIndicator;
    private final OnListener mListener;

    public PtrProcess(PtrView ptrView, ContentIndicator indicator, OnListener listener) {
        mPtrView = ptrView;
        mIndicator = indicator;
        mListener = listener;
    }

    boolean isBottom() {
        return this instanceof PtrBottomProcess;
    }

    /** Whether a drag of dy (positive downward) may start this pull. */
    boolean canStart(float dy) {
        View content = mPtrView.getContentView();
        if (isBottom()) {
            return dy < 0 && mPtrView.canLoadMore() && PtrHandler.checkCanDoLoadMore(content);
        }
        return dy > 0 && mPtrView.canRefresh() && PtrHandler.checkCanDoRefresh(content);
    }

    void start(float y, int threshold) {
        mIndicator.onPressDown(y, threshold);
    }

    void move(float y) {
        int limit = mPtrView.getHeight();
        mIndicator.onMove(y, isBottom() ? -limit : 0, isBottom() ? 0 : limit);
        mListener.onOffset(this, mIndicator.getOffset(), mIndicator.isOverThreshold());
    }

    void release() {
        mListener.onRelease(this, mIndicator.isOverThreshold());
    }
}
