/*
 * Declares the typed binding for the fragment_online_banking layout: five views exposed as final
 * fields, plus one order variable whose setter a subclass implements. Static inflate and bind
 * methods create an instance or attach one to an existing view. Each short form delegates to a
 * longer one, passing the default binding component.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.view.CommonButton;

public abstract class FragmentOnlineBankingBinding extends ViewDataBinding {
    @NonNull
    public final TextView mOnlineOrderBack;
    @NonNull
    public final TextView mOnlineOrderDetails;
    @NonNull
    public final CommonButton mOnlineOrderSend;
    @NonNull
    public final TextView mOrderDate;
    @NonNull
    public final TextView recAddress;
    /**
     * Written by the subclass setOrder; getOrder returns the last value set, which is null until
     * then.
     */
    @Bindable
    protected AddOrderContent mOrder;

    protected FragmentOnlineBankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mOnlineOrderBack, TextView mOnlineOrderDetails, CommonButton mOnlineOrderSend,
        TextView mOrderDate, TextView recAddress) {
        // The local field count goes to the superclass before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mOnlineOrderBack = mOnlineOrderBack;
        this.mOnlineOrderDetails = mOnlineOrderDetails;
        this.mOnlineOrderSend = mOnlineOrderSend;
        this.mOrderDate = mOrderDate;
        this.recAddress = recAddress;
    }

    /**
     * FragmentOnlineBankingBindingImpl stores the order, marks it dirty and requests a rebind of
     * the views that show it.
     */
    public abstract void setOrder(@Nullable AddOrderContent Order);

    @Nullable
    public AddOrderContent getOrder() {
        return mOrder;
    }

    @NonNull
    public static FragmentOnlineBankingBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineBankingBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentOnlineBankingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_online_banking,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnlineBankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineBankingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and false, so the inflated root is neither attached nor given parent
        // layout parameters.
        return (FragmentOnlineBankingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_online_banking,
            null, false, bindingComponent);
    }

    public static FragmentOnlineBankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineBankingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view, expected to be the root of fragment_online_banking, and
        // casts the result to this type.
        return (FragmentOnlineBankingBinding)bind(bindingComponent, view, R.layout.fragment_online_banking);
    }
}
