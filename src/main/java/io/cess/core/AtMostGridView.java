/*
 * GridView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without needing its own scrolling.
 */
package io.cess.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AtMostGridView extends GridView {

    public AtMostGridView(Context context) {
        super(context);
    }
    public AtMostGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AtMostGridView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits without touching the mode bits,
        // and AT_MOST with that bound lets the grid take every row's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
