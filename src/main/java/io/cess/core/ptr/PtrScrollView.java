/*
 * Pairs PtrViewBase with an ObservableScrollView as the content that the pull-to-refresh view
 * moves.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.util.AttributeSet;

import io.cess.core.ptr.ui.ObservableScrollView;

public class PtrScrollView extends PtrViewBase<ObservableScrollView> {
    public PtrScrollView(Context context) {
        super(context);
    }

    public PtrScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ObservableScrollView genContentView() {
        ObservableScrollView scrollView = new ObservableScrollView(getContext());
        // Over-scroll effects are turned off so they do not show alongside a pull at the top or
        // bottom.
        scrollView.setOverScrollMode(ObservableScrollView.OVER_SCROLL_NEVER);
        return scrollView;
    }
}
