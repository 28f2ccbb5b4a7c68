/*
 * Declares the views of the home main screen layout and a bindable HomeMainPresenter, and leaves
 * setPresenter to HomeMainViewBindingImpl. The six view references, including the pull-to-refresh
 * PtrRecyclerView and the BaseRelativeLayout, are public and final, fixed in the constructor. The
 * static inflate and bind methods target the home_main_view layout, and the shorter overloads
 * supply DataBindingUtil's default component.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.HomeMainPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class HomeMainViewBinding extends ViewDataBinding {
    // views
    public final ImageView ivActionLingdang;
    public final ImageView mHomeMainActivity;
    public final ImageView mHomeMainBackTop;
    public final PtrRecyclerView mHomePtrRecyclerView;
    public final BaseRelativeLayout mHomeRootLayout;
    public final RelativeLayout rlActionRukou;
    // variables
    @Bindable
    protected HomeMainPresenter mPresenter;

    /**
     * The subclass passes its cast view slots in exactly this order. The three ImageView
     * parameters could be swapped without any compile error.
     */
    protected HomeMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivActionLingdang
        , ImageView mHomeMainActivity
        , ImageView mHomeMainBackTop
        , PtrRecyclerView mHomePtrRecyclerView
        , BaseRelativeLayout mHomeRootLayout
        , RelativeLayout rlActionRukou
    ) {
        // HomeMainViewBindingImpl passes 1 here, which gives the base class one observable slot
        // for the presenter.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActionLingdang = ivActionLingdang;
        this.mHomeMainActivity = mHomeMainActivity;
        this.mHomeMainBackTop = mHomeMainBackTop;
        this.mHomePtrRecyclerView = mHomePtrRecyclerView;
        this.mHomeRootLayout = mHomeRootLayout;
        this.rlActionRukou = rlActionRukou;
    }
    /**
     * The implementation registers the presenter for change notices before storing it.
     */
    public abstract void setPresenter(@Nullable info.zalvevan.fbsp.home.HomeMainPresenter Presenter);
    @Nullable
    public HomeMainPresenter getPresenter() {
        // Null until a presenter is set.
        return mPresenter;
    }

    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root, as in
        // LayoutInflater.inflate.
        return (HomeMainViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_main_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view is not attached anywhere.
        return (HomeMainViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_main_view, null, false, bindingComponent);
    }
    public static HomeMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeMainViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated home_main_view tree instead of creating one.
        return (HomeMainViewBinding)bind(bindingComponent, view, R.layout.home_main_view);
    }
}
