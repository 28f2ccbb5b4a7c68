/*
 * Reports every scroll change to one optional listener after ScrollView has done its own handling;
 * setting a listener replaces the previous one, and null stops reporting.
 */
package io.cess.core.ptr.ui;

import android.content.Context;
import android.widget.ScrollView;

/** A ScrollView that reports its scroll position to a listener. */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener mScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            // x and y are the new scroll offsets, oldx and oldy the previous ones.
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
