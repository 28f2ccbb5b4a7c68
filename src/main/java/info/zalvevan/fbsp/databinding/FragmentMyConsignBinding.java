/*
 * Declares the presenter slot and the two view handles of the fragment_my_consign layout, plus the
 * static entry points that produce a binding for it. The inflate overloads inflate the layout
 * through the data binding runtime, and bind wraps a root view that is already inflated. In both
 * cases a concrete subclass fills the final view fields through the protected constructor and
 * stores the presenter through its own setPresenter.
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
import info.zalvevan.fbsp.mine.myconsign.MyConsignContract;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyConsignBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setPresenter; getPresenter returns null until one is set.
     */
    @Bindable
    protected MyConsignContract.MyConsignPresenter mPresenter;
    @NonNull
    public final BaseRelativeLayout mLoadingLayout;
    @NonNull
    public final PtrRecyclerView rcvMyCollection;

    /**
     * _localFieldCount tells the parent how many observed fields the subclass tracks; the two
     * views arrive already found and cast.
     */
    protected FragmentMyConsignBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseRelativeLayout mLoadingLayout, PtrRecyclerView rcvMyCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoadingLayout = mLoadingLayout;

        this.rcvMyCollection = rcvMyCollection;

    }

    public abstract void setPresenter(@Nullable MyConsignContract.MyConsignPresenter presenter);

    @Nullable
    public MyConsignContract.MyConsignPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMyConsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyConsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyConsignBinding>inflateInternal(inflater, R.layout.fragment_my_consign, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyConsignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyConsignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned layout is detached and must be added
        // to a container by the caller.
        return ViewDataBinding.<FragmentMyConsignBinding>inflateInternal(inflater, R.layout.fragment_my_consign, null, false, component);
    }

    public static FragmentMyConsignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMyConsignBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of fragment_my_consign, the layout passed to the
        // lookup.
        return (FragmentMyConsignBinding)bind(component, view, R.layout.fragment_my_consign);
    }
}
