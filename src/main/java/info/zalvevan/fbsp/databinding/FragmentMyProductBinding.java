/*
 * Holds the typed view fields and the presenter slot for the fragment_my_product layout: a loading
 * BaseRelativeLayout, a TabLayout and a PtrRecyclerView. The static inflate and bind methods
 * without a component argument supply DataBindingUtil's default component and forward to
 * deprecated overloads that pass the layout id to ViewDataBinding. A subclass must implement
 * setPresenter, where dirty tracking and rebind requests happen.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.myproduct.MyProductPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyProductBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, from views the subclass has located.
     */
    @NonNull
    public final BaseRelativeLayout myProLoading;
    @NonNull
    public final TabLayout myProductTab;
    @NonNull
    public final PtrRecyclerView rcvMyPro;
    /**
     * Written only by the subclass's setPresenter; until then getPresenter returns null.
     */
    @Bindable
    protected MyProductPresenter mPresenter;

    protected FragmentMyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseRelativeLayout myProLoading, TabLayout myProductTab, PtrRecyclerView rcvMyPro) {
        // The local field count is passed straight to ViewDataBinding; this class observes nothing
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.myProLoading = myProLoading;
        this.myProductTab = myProductTab;
        this.rcvMyPro = rcvMyPro;
    }

    public abstract void setPresenter(@Nullable MyProductPresenter Presenter);

    @Nullable
    public MyProductPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root or
        // root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyProductBinding>inflateInternal(inflater, R.layout.fragment_my_product, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root view.
        return ViewDataBinding.<FragmentMyProductBinding>inflateInternal(inflater, R.layout.fragment_my_product, null, false, component);
    }

    public static FragmentMyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the fragment_my_product layout id and casts it, so view must
        // come from that layout.
        return (FragmentMyProductBinding)bind(component, view, R.layout.fragment_my_product);
    }
}
