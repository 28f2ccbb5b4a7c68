/*
 * Pairs PtrViewBase with a RecyclerView: genContentView makes the scrolling content that the base
 * class sets into the pull-to-refresh view.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PtrRecyclerView extends PtrViewBase<RecyclerView> {
    public PtrRecyclerView(Context context) {
        super(context);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView genContentView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // No over-scroll edge effect, so at the ends only the pull offset gives feedback.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // a vertical list unless the page gives its own layout manager (most pages give none)
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }
}
