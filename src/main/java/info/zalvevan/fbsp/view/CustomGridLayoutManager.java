package info.zalvevan.fbsp.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose own scrolling can be switched off, so an enclosing scroll view scrolls the page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean mScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
