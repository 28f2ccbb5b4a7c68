/*
 * Gives typed access to the views of the fragment_live_search_detail layout and to its presenter
 * variable. Each factory passes that layout's id to ViewDataBinding's inflateInternal or bind, and
 * the ones without a component use DataBindingUtil's default component. The concrete binding
 * returned is left to implement setPresenter, while getPresenter only reads mPresenter.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_live_search_detail: the search bar (tapping it returns to the search page),
 * and the result list, whose pull-to-refresh and load-more go to the presenter, under a loading
 * and empty state container.
 */
public abstract class FragmentLiveSearchDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView etLiveSearch;

    @NonNull
    public final ImageView ivLiveSearchBack;

    @NonNull
    public final BaseRelativeLayout liveSearchRootLayout;

    @NonNull
    public final PtrRecyclerView rcvLiveSearch;

    @NonNull
    public final RelativeLayout rlLiveSearchIn;

    @Bindable
    protected LiveSearchPresenter mPresenter;

    /**
     * The views arrive already found in the inflated layout, and _localFieldCount goes to the base
     * class, which tracks that many observed fields.
     */
    protected FragmentLiveSearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView etLiveSearch
            , ImageView ivLiveSearchBack
            , BaseRelativeLayout liveSearchRootLayout
            , PtrRecyclerView rcvLiveSearch
            , RelativeLayout rlLiveSearchIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLiveSearch = etLiveSearch;
        this.ivLiveSearchBack = ivLiveSearchBack;
        this.liveSearchRootLayout = liveSearchRootLayout;
        this.rcvLiveSearch = rcvLiveSearch;
        this.rlLiveSearchIn = rlLiveSearchIn;
    }

    public abstract void setPresenter(@Nullable LiveSearchPresenter presenter);

    @Nullable
    public LiveSearchPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Here root only supplies layout parameters unless attachToRoot is true, in which case the
     * inflated view is also added to it.
     */
    @NonNull
    public static FragmentLiveSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component variants are deprecated, and callers should use the default-component
     * overloads.
     */
    @Deprecated
    @NonNull
    public static FragmentLiveSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLiveSearchDetailBinding) ViewDataBinding.<FragmentLiveSearchDetailBinding>inflateInternal(inflater, R.layout.fragment_live_search_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attaching, the layout's root view gets no parent-derived layout
        // parameters.
        return (FragmentLiveSearchDetailBinding) ViewDataBinding.<FragmentLiveSearchDetailBinding>inflateInternal(inflater, R.layout.fragment_live_search_detail, null, false, component);
    }

    public static FragmentLiveSearchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view given must be the root of an inflated fragment_live_search_detail, because the
     * lookup goes by that layout id.
     */
    @Deprecated
    public static FragmentLiveSearchDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveSearchDetailBinding) bind(component, view, R.layout.fragment_live_search_detail);
    }
}
