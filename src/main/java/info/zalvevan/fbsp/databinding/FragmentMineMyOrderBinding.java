/*
 * Declares the typed view holder for the fragment_mine_my_order layout. Its three final fields
 * give direct access to a PtrRecyclerView, a TabLayout and a BaseRelativeLayout, and it declares
 * no bindable variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_mine_my_order and casts the result to this abstract type. Callers
 * reach the views through these fields once inflation or binding returns.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMineMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final PtrRecyclerView mMyOrderPtrRecyclerView;
    @NonNull
    public final TabLayout mMyOrderTabLayout;
    @NonNull
    public final BaseRelativeLayout mOrderLoadingLayout;

    /**
     * The subclass passes 0 for _localFieldCount, matching the absence of any bindable field in
     * this type; the views are stored once and never reassigned.
     */
    protected FragmentMineMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, PtrRecyclerView mMyOrderPtrRecyclerView, TabLayout mMyOrderTabLayout, BaseRelativeLayout mOrderLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mMyOrderPtrRecyclerView = mMyOrderPtrRecyclerView;
        this.mMyOrderTabLayout = mMyOrderTabLayout;
        this.mOrderLoadingLayout = mOrderLoadingLayout;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the view is added to root;
     * with a null root the top view gets no parent layout params.
     */
    @NonNull
    public static FragmentMineMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because the binding library maps fragment_mine_my_order to a subclass of
     * this type.
     */
    @Deprecated
    @NonNull
    public static FragmentMineMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMineMyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_my_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
     * itself.
     */
    @NonNull
    public static FragmentMineMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMineMyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_my_order, null, false, bindingComponent);
    }

    /**
     * The view must come from fragment_mine_my_order for the cast to succeed; this wraps it
     * instead of inflating a new tree.
     */
    public static FragmentMineMyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineMyOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMineMyOrderBinding) bind(bindingComponent, view, R.layout.fragment_mine_my_order);
    }
}
