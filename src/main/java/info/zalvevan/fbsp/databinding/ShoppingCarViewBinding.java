/*
 * Gives a typed binding for shopping_car_view that holds only its root view, plus static ways to
 * inflate that layout or wrap an existing root. The inflate overloads without a component pass the
 * default DataBindingComponent to the deprecated ones.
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
 * Binding for shopping_car_view. No screen inflates it; it holds only its root.
 */
public abstract class ShoppingCarViewBinding extends ViewDataBinding {
    /**
     * There are no view fields, so only the root and the count of watched fields reach
     * ViewDataBinding.
     */
    protected ShoppingCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, the parent only supplies layout params.
     */
    @NonNull
    public static ShoppingCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShoppingCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShoppingCarViewBinding) ViewDataBinding.<ShoppingCarViewBinding>inflateInternal(inflater, R.layout.shopping_car_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static ShoppingCarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShoppingCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShoppingCarViewBinding) ViewDataBinding.<ShoppingCarViewBinding>inflateInternal(inflater, R.layout.shopping_car_view, null, false, component);
    }

    /**
     * Wraps an already inflated root of shopping_car_view. The cast assumes the view came from
     * that layout.
     */
    public static ShoppingCarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingCarViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShoppingCarViewBinding) bind(component, view, R.layout.shopping_car_view);
    }
}
