/*
 * Holds typed handles on the three text views of R.layout.my_commision_main_view, with no bound
 * variable. Static factories inflate that layout or wrap a view already inflated from it. The
 * shown Impl writes nothing into these views, so whatever they show comes from the layout or from
 * code using these fields. Each factory ends in the library's inflateInternal or bind, using the
 * default binding component when none is passed.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * Binding for my_commision_main_view, one bar of the commission chart: the bar, its amount and its
 * title.
 */
public abstract class MyCommisionMainViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCommisionBar;

    @NonNull
    public final TextView tvCommisionPrice;

    @NonNull
    public final TextView tvOrderCommision;

    /**
     * The subclass hands over views already cast, and it passes 0 for the count because nothing
     * here is observed.
     */
    protected MyCommisionMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCommisionBar
            , TextView tvCommisionPrice
            , TextView tvOrderCommision) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommisionBar = tvCommisionBar;
        this.tvCommisionPrice = tvCommisionPrice;
        this.tvOrderCommision = tvOrderCommision;
    }

    /**
     * Pass the parent with attachToRoot false to get its layout params while leaving the adding to
     * the caller.
     */
    @NonNull
    public static MyCommisionMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCommisionMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MyCommisionMainViewBinding) ViewDataBinding.<MyCommisionMainViewBinding>inflateInternal(inflater, R.layout.my_commision_main_view, root, attachToRoot, component);
    }

    @NonNull
    public static MyCommisionMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCommisionMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MyCommisionMainViewBinding) ViewDataBinding.<MyCommisionMainViewBinding>inflateInternal(inflater, R.layout.my_commision_main_view, null, false, component);
    }

    /**
     * Only for a view inflated from my_commision_main_view, since that layout id is what gets
     * passed to the library's bind.
     */
    public static MyCommisionMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCommisionMainViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyCommisionMainViewBinding) bind(component, view, R.layout.my_commision_main_view);
    }
}
