/*
 * Gives typed access to the return goods list layout, a pull-to-refresh recycler view inside a
 * loading layout. It also holds the ReturnGoodsListPresenter that a concrete subclass wires to the
 * list's refresh and load-more events. Instances come from the static inflate or bind methods,
 * which resolve fragment_return_goods_list and return the concrete binding.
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
import info.zalvevan.fbsp.mine.returnorder.ReturnGoodsListPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentReturnGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final PtrRecyclerView mGoodsListPtrRecyclerView;
    @NonNull
    public final BaseRelativeLayout mOrderLoadingLayout;
    @Bindable
    protected ReturnGoodsListPresenter mPresenter;

    /**
     * Stores the two view references supplied by the subclass. _localFieldCount is the number of
     * observable objects the base binding tracks, and the list implementation passes 1 for the
     * presenter.
     */
    protected FragmentReturnGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PtrRecyclerView mGoodsListPtrRecyclerView, BaseRelativeLayout mOrderLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mGoodsListPtrRecyclerView = mGoodsListPtrRecyclerView;
        this.mOrderLoadingLayout = mOrderLoadingLayout;
    }

    /**
     * This is abstract so the implementation can register the presenter for change tracking;
     * getPresenter returns whatever was last stored.
     */
    public abstract void setPresenter(@Nullable ReturnGoodsListPresenter Presenter);

    @Nullable
    public ReturnGoodsListPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated three-argument overload lands here with DataBindingUtil's default
        // component.
        return ViewDataBinding.<FragmentReturnGoodsListBinding>inflateInternal(inflater, R.layout.fragment_return_goods_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is detached and must be added to a hierarchy by
        // the caller.
        return ViewDataBinding.<FragmentReturnGoodsListBinding>inflateInternal(inflater, R.layout.fragment_return_goods_list, null, false, component);
    }

    public static FragmentReturnGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReturnGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReturnGoodsListBinding)bind(component, view, R.layout.fragment_return_goods_list);
    }
}
