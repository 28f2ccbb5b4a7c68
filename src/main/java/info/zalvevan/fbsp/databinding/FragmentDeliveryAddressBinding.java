/*
 * Base type for the fragment_delivery_address binding. It holds three public view references fixed
 * at construction, plus a presenter slot that getPresenter reads and the abstract setPresenter
 * writes. Static inflate and bind overloads create the concrete binding or attach it to a view.
 * The overloads without a component argument route through their deprecated twins with
 * DataBindingUtil.getDefaultComponent().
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.DeliveryAddressPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_delivery_address: the address list, whose pull-to-refresh goes to the
 * presenter, its loading container and the add-address button.
 */
public abstract class FragmentDeliveryAddressBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton btnCommomMineMessage;

    @NonNull
    public final BaseRelativeLayout mLoadingLayout;

    @NonNull
    public final PtrRecyclerView rcvDeliveryAddress;

    @Bindable
    protected DeliveryAddressPresenter mPresenter;

    /**
     * The three views arrive already cast, in this fixed parameter order, and are final, so they
     * are never reassigned after construction.
     */
    protected FragmentDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonButton btnCommomMineMessage
            , BaseRelativeLayout mLoadingLayout
            , PtrRecyclerView rcvDeliveryAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommomMineMessage = btnCommomMineMessage;
        this.mLoadingLayout = mLoadingLayout;
        this.rcvDeliveryAddress = rcvDeliveryAddress;
    }

    /**
     * Null is an accepted value; getPresenter then returns null.
     */
    public abstract void setPresenter(@Nullable DeliveryAddressPresenter presenter);

    @Nullable
    public DeliveryAddressPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent. The binding is
     * returned in either case.
     */
    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDeliveryAddressBinding) ViewDataBinding.<FragmentDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_delivery_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view is not attached
     * anywhere until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDeliveryAddressBinding) ViewDataBinding.<FragmentDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_delivery_address, null, false, component);
    }

    /**
     * The view must be a root inflated from fragment_delivery_address, since the result is cast to
     * this binding type.
     */
    public static FragmentDeliveryAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeliveryAddressBinding) bind(component, view, R.layout.fragment_delivery_address);
    }
}
