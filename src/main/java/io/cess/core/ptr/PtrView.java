/*
 * Lays out a header above and a footer below one content view, and moves all three together by
 * mOffset. dispatchTouchEvent picks the top or bottom PtrProcess once a vertical drag passes the
 * touch slop. The process reports offsets and its release through mProcessListener, which moves
 * the children, tells the matching PtrUIHandlers the state and, past the threshold, starts a
 * refresh or load-more. mState keeps one operation at a time: new pulls and scroll-triggered loads
 * need IDLE, which only complete() restores.
 */
package io.cess.core.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.cess.core.ptr.indicator.ContentIndicator;

/**
 * Pull to refresh and load more around one content view. Pulling down past the header's height
 * refreshes, pulling up past the footer's height loads more, as the mode allows; scrolling the
 * content to its end also loads more. The header and footer stay shown until complete().
 */
public class PtrView extends ViewGroup {

    public enum Mode { Disable, Refresh, LoadMore, Both }

    public interface OnRefreshListener {
        void onRefresh(PtrView view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(PtrView view);
    }

    /**
     * While REFRESHING or LOADING, canRefresh and canLoadMore are false, so neither kind of
     * operation can start until complete().
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private Mode mMode = Mode.Both;
    private View mHeaderView, mFooterView, mContentView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private final List<PtrUIHandler> mRefreshUIHandlers = new ArrayList<>();
    private final List<PtrUIHandler> mLoadMoreUIHandlers = new ArrayList<>();
    private final PtrProcess mTopProcess, mBottomProcess;
    /**
     * Set only from drag start until the finger lifts or the gesture is cancelled; while set, the
     * content's scroll cannot trigger a load.
     */
    private PtrProcess mActiveProcess;
    private int mState = IDLE;
    /**
     * Current shift of every child in pixels: positive pushes the content down to show the header,
     * negative pushes it up to show the footer.
     */
    private int mOffset;
    private float mDownX, mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    private final PtrProcess.OnListener mProcessListener = new PtrProcess.OnListener() {
        @Override
        public void onOffset(PtrProcess process, int offset, boolean overThreshold) {
            moveTo(offset);
            notifyUI(process.isBottom() ? mLoadMoreUIHandlers : mRefreshUIHandlers,
                    overThreshold ? PtrUIHandler.State.Release : PtrUIHandler.State.Pull);
        }

        @Override
        public void onRelease(PtrProcess process, boolean overThreshold) {
            // Past the threshold with a listener set, the pull starts its operation. Otherwise,
            // for example a refresh pull with no refresh listener, the handlers reset and the
            // content slides back to 0.
            if (overThreshold && process.isBottom() && mOnLoadMoreListener != null) {
                startLoadMore();
            } else if (overThreshold && !process.isBottom() && mOnRefreshListener != null) {
                autoRefresh();
            } else {
                notifyUI(process.isBottom() ? mLoadMoreUIHandlers : mRefreshUIHandlers, PtrUIHandler.State.Reset);
                animateTo(0);
            }
        }
    };

    public PtrView(Context context) {
        this(context, null);
    }

    public PtrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Each direction has its own indicator, so the top and bottom pulls track separate state.
        mTopProcess = new PtrProcess(this, new ContentIndicator(), mProcessListener);
        mBottomProcess = new PtrBottomProcess(this, new ContentIndicator(), mProcessListener);
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View view) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = view;
        addView(view);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View view) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = view;
        addView(view);
    }

    public void addRefreshUIHandler(PtrUIHandler handler) {
        mRefreshUIHandlers.add(handler);
    }

    public void addLoadMoreUIHandler(PtrUIHandler handler) {
        mLoadMoreUIHandlers.add(handler);
    }

    /** Shows the refresh state and calls the refresh listener, also before the view is laid out. */
    public void autoRefresh() {
        mState = REFRESHING;
        notifyUI(mRefreshUIHandlers, PtrUIHandler.State.Loading);
        // Before layout the header's measured height is 0, so this animates nowhere; onLayout then
        // places the content at targetOffset because no animator is running.
        animateTo(targetOffset());
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    /** Ends the refresh or load-more that is running. */
    public void complete() {
        // A second call, or one with nothing running, does nothing.
        if (mState == IDLE) {
            return;
        }
        mState = IDLE;
        // Both handler lists reset because either operation may be the one ending.
        notifyUI(mRefreshUIHandlers, PtrUIHandler.State.Reset);
        notifyUI(mLoadMoreUIHandlers, PtrUIHandler.State.Reset);
        animateTo(0);
    }

    View getContentView() {
        return mContentView;
    }

    /** Sets the scrolling child; PtrViewBase sets the view it generates. */
    void setContentView(View view) {
        mContentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        watchContentScroll();
    }

    /**
     * Loads more when the user scrolls the content to its end (it is then not at its top). Views
     * report their scrolling to a listener from API 23; below that only the pull up loads more.
     */
    private void watchContentScroll() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        mContentView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // Loads only when no pull is in progress, the state and mode allow it, a listener is
            // set, the content is scrolled away from its top and PtrHandler.checkCanDoLoadMore
            // agrees. startLoadMore sets LOADING, so later scroll events skip this until
            // complete().
            if (mActiveProcess == null && canLoadMore() && mOnLoadMoreListener != null
                    && v.canScrollVertically(-1) && PtrHandler.checkCanDoLoadMore(v)) {
                startLoadMore();
            }
        });
    }

    boolean canRefresh() {
        return mState == IDLE && (mMode == Mode.Refresh || mMode == Mode.Both);
    }

    boolean canLoadMore() {
        return mState == IDLE && (mMode == Mode.LoadMore || mMode == Mode.Both);
    }

    private void startLoadMore() {
        // State changes first so scroll events during the listener call cannot start a second
        // load.
        mState = LOADING;
        notifyUI(mLoadMoreUIHandlers, PtrUIHandler.State.Loading);
        animateTo(targetOffset());
        // Callers check mOnLoadMoreListener for null before coming here.
        mOnLoadMoreListener.onLoadMore(this);
    }

    private void notifyUI(List<PtrUIHandler> handlers, PtrUIHandler.State state) {
        for (PtrUIHandler handler : handlers) {
            handler.onUIStateChange(this, state);
        }
    }

    /** Where the content rests: below the header while refreshing, above the footer while loading. */
    private int targetOffset() {
        // With a 150 px header a refresh rests at 150; with a 120 px footer a load rests at -120.
        if (mState == REFRESHING && mHeaderView != null) {
            return mHeaderView.getMeasuredHeight();
        }
        if (mState == LOADING && mFooterView != null) {
            return -mFooterView.getMeasuredHeight();
        }
        return 0;
    }

    private int threshold(PtrProcess process) {
        View view = process.isBottom() ? mFooterView : mHeaderView;
        int height = view == null ? 0 : view.getMeasuredHeight();
        // Falls back to 60 dp when the view is missing or not yet measured, which is 180 px at
        // density 3.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveTo(int offset) {
        // Children move by the difference from the last offset, so going from 40 to 100 shifts
        // each one down 60 px.
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int offset) {
        // Cancelling first keeps two animators from moving the children at once; with the offset
        // already reached, no new animator starts.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (offset == mOffset) {
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mOffset, offset).setDuration(200);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Cleared only when this is still the current animator, so a replaced one cannot
                // null out its successor.
                if (mAnimator == animator) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mActiveProcess = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActiveProcess == null) {
                    float dy = ev.getY() - mDownY;
                    // The drag must pass the touch slop and be more vertical than horizontal. With
                    // a slop of 24, dy 30 and dx 10 starts a pull, while dy 30 and dx 40 does not.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                        // canStart needs dy above 0 for the top and below 0 for the bottom, so at
                        // most one process matches.
                        PtrProcess process = mTopProcess.canStart(dy) ? mTopProcess
                                : mBottomProcess.canStart(dy) ? mBottomProcess : null;
                        if (process != null) {
                            // A running offset animation stops so it does not fight the finger.
                            if (mAnimator != null) {
                                mAnimator.cancel();
                            }
                            mActiveProcess = process;
                            process.start(ev.getY(), threshold(process));
                            // The content lets go of the gesture: from here the pull owns it.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                // Moves during a pull are consumed and never reach the content.
                if (mActiveProcess != null) {
                    mActiveProcess.move(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActiveProcess != null) {
                    PtrProcess process = mActiveProcess;
                    // Cleared before release so the listener's work, and any layout it leads to,
                    // sees no pull in progress.
                    mActiveProcess = null;
                    process.release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When the view comes from XML, the first child that is neither header nor footer becomes
        // the content.
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContentView = child;
                    watchContentScroll();
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (mContentView != null) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Header and footer get the content's width exactly and an unspecified height, so they
        // measure to their natural height, which sets the thresholds and resting offsets.
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View view : new View[]{mHeaderView, mFooterView}) {
            if (view != null) {
                view.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no animation or drag running, the offset snaps to where the state says the content
        // rests; otherwise the current offset is kept so a relayout does not jump.
        if (mAnimator == null && mActiveProcess == null) {
            mOffset = targetOffset();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = top;
        if (mContentView != null) {
            bottom = top + mContentView.getMeasuredHeight();
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), bottom);
        }
        if (mHeaderView != null) {
            // The header ends exactly where the content starts and the footer begins where it
            // ends, so at offset 0 the header sits above the top padding edge and only a positive
            // offset brings it down into view.
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }
}
