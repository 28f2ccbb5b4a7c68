/*
 * Holds the seven view handles of the fragment_my_customer layout, with no presenter or other
 * bound variable, and the static factories that build a binding for it. inflate inflates the
 * layout through the data binding runtime and bind wraps an existing root view. Either way the
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each in a public final field.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.core.ptr.PtrScrollView;

public abstract class FragmentMyCustomerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTipIcon;
    /**
     * In FragmentMyCustomerBindingImpl this is slot 0, the layout root.
     */
    @NonNull
    public final PtrScrollView ptrScrollView;
    @NonNull
    public final RecyclerView rcvMyCustomer1;
    @NonNull
    public final RecyclerView rcvMyCustomer2;
    @NonNull
    public final TextView tvMyCustomAll;
    @NonNull
    public final TextView tvMyCustomList;
    @NonNull
    public final TextView tvTip;

    /**
     * Parameters are positional: a subclass must pass the views in exactly this order, or a field
     * ends up holding the wrong view.
     */
    protected FragmentMyCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTipIcon, PtrScrollView ptrScrollView, RecyclerView rcvMyCustomer1, RecyclerView rcvMyCustomer2, TextView tvMyCustomAll, TextView tvMyCustomList, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTipIcon = ivTipIcon;

        this.ptrScrollView = ptrScrollView;
        this.rcvMyCustomer1 = rcvMyCustomer1;
        this.rcvMyCustomer2 = rcvMyCustomer2;
        this.tvMyCustomAll = tvMyCustomAll;
        this.tvMyCustomList = tvMyCustomList;
        this.tvTip = tvTip;

    }

    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyCustomerBinding>inflateInternal(inflater, R.layout.fragment_my_customer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the result is detached until the caller adds it
        // to a container.
        return ViewDataBinding.<FragmentMyCustomerBinding>inflateInternal(inflater, R.layout.fragment_my_customer, null, false, component);
    }

    public static FragmentMyCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMyCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of fragment_my_customer.
        return (FragmentMyCustomerBinding)bind(component, view, R.layout.fragment_my_customer);
    }
}
