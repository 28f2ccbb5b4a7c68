// Stand-in for Google flexbox-layout (com.google.android.flexbox): as the app uses it, a row of views that wraps.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/** Always lays its children out as flexWrap="wrap" with flexDirection="row" would: in wrapping rows. */
public class FlexboxLayout extends FlowLayout {
    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
