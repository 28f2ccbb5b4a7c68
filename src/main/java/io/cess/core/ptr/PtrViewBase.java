/*
 * Builds its content view through the subclass's genContentView and installs it during
 * construction. Children added later, as from a layout, go into that content view when it is a
 * ViewGroup, and it also parses their layout params.
 */
package io.cess.core.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PtrView around a content view that the subclass generates. Children declared inside it in a
 * layout go into that content view.
 */
public abstract class PtrViewBase<T extends View> extends PtrDefaultView {

    private final T mView;

    public PtrViewBase(Context context) {
        this(context, null);
    }

    public PtrViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before the subclass's field initializers and constructor body, so genContentView
        // cannot rely on subclass fields.
        mView = genContentView();
        setContentView(mView);
    }

    protected abstract T genContentView();

    public T getView() {
        return mView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Before mView is set, null fails instanceof and calls reach the superclass; header,
        // footer and the content view itself stay direct children.
        if (mView instanceof ViewGroup && child != mView && child != getHeaderView() && child != getFooterView()) {
            ((ViewGroup) mView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (mView instanceof ViewGroup) {
            return ((ViewGroup) mView).generateLayoutParams(attrs);
        }
        return super.generateLayoutParams(attrs);
    }
}
