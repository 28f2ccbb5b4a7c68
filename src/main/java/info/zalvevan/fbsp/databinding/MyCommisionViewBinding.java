/*
 * Exposes the six text views of one R.layout.my_commision_view row as public fields, with no bound
 * variable. Static factories inflate that layout or wrap a view already inflated from it. The
 * shown Impl writes nothing into these views, so the row's texts come from the layout or from code
 * that sets these fields directly. Every factory ends in the library's inflateInternal or bind
 * with this layout id and, unless given one, the default binding component.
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
 * Binding for my_commision_view, a row of the commission list: goods number, customer, partner,
 * time, amount and its state.
 */
public abstract class MyCommisionViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCommissionPartner;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvStateMoney;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final TextView tvZengjiaMoney;

    /**
     * These parameters are ordered alphabetically by field name, not in slot order. The subclass
     * matches this order when casting from its slot array.
     */
    protected MyCommisionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCommissionPartner
            , TextView tvOrderNo
            , TextView tvStateMoney
            , TextView tvTime
            , TextView tvUser
            , TextView tvZengjiaMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommissionPartner = tvCommissionPartner;
        this.tvOrderNo = tvOrderNo;
        this.tvStateMoney = tvStateMoney;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
        this.tvZengjiaMoney = tvZengjiaMoney;
    }

    /**
     * attachToRoot false returns an unattached row that still gets the parent's layout params.
     */
    @NonNull
    public static MyCommisionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCommisionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MyCommisionViewBinding) ViewDataBinding.<MyCommisionViewBinding>inflateInternal(inflater, R.layout.my_commision_view, root, attachToRoot, component);
    }

    @NonNull
    public static MyCommisionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCommisionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MyCommisionViewBinding) ViewDataBinding.<MyCommisionViewBinding>inflateInternal(inflater, R.layout.my_commision_view, null, false, component);
    }

    /**
     * Expects the root of a my_commision_view layout.
     */
    public static MyCommisionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCommisionViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyCommisionViewBinding) bind(component, view, R.layout.my_commision_view);
    }
}
