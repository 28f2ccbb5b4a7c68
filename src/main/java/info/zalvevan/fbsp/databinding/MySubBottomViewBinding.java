/*
 * Wraps the root of R.layout.my_sub_bottom_view with no view fields and no variable, so the
 * binding only gives callers its root view. The static factories inflate that layout or wrap a
 * view already inflated from it. Each ends in the library's inflateInternal or bind, with the
 * default binding component unless one is given.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;

/**
 * Binding for my_sub_bottom_view, the end row of the followed rooms list.
 */
public abstract class MySubBottomViewBinding extends ViewDataBinding {
    /**
     * No child views are handed over, and the subclass passes 0 observed fields.
     */
    protected MySubBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot false keeps the returned row unattached while still taking the parent's layout
     * params.
     */
    @NonNull
    public static MySubBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MySubBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MySubBottomViewBinding) ViewDataBinding.<MySubBottomViewBinding>inflateInternal(inflater, R.layout.my_sub_bottom_view, root, attachToRoot, component);
    }

    @NonNull
    public static MySubBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MySubBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MySubBottomViewBinding) ViewDataBinding.<MySubBottomViewBinding>inflateInternal(inflater, R.layout.my_sub_bottom_view, null, false, component);
    }

    /**
     * The view must be the root of my_sub_bottom_view.
     */
    public static MySubBottomViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MySubBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MySubBottomViewBinding) bind(component, view, R.layout.my_sub_bottom_view);
    }
}
