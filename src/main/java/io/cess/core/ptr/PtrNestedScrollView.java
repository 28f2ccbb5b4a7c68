/*
 * Pull-to-refresh container specialised to a support NestedScrollView. genContentView returns a
 * new one built from this view's context, and the constructors only forward to PtrViewBase.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class PtrNestedScrollView extends PtrViewBase<NestedScrollView> {
    public PtrNestedScrollView(Context context) {
        super(context);
    }

    public PtrNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected NestedScrollView genContentView() {
        return new NestedScrollView(getContext());
    }
}
