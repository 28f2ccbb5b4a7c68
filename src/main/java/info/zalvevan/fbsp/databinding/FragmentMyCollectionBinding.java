/*
 * Typed view handles for the fragment_my_collection layout plus one bindable presenter variable,
 * with static factories to inflate or attach it. Every inflate and bind overload routes through
 * ViewDataBinding with this layout id and casts the result. The subclass supplies the view lookup
 * and setPresenter. getPresenter returns whatever setPresenter last stored.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mycollection.MyCollectionPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyCollectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llCollectionSelect;
    @NonNull
    public final BaseRelativeLayout mLoadingLayout;
    @NonNull
    public final PtrRecyclerView rcvMyCollection;
    @NonNull
    public final RelativeLayout rlSelect1;
    @NonNull
    public final RelativeLayout rlSelect2;
    @NonNull
    public final RelativeLayout rlSelectAll;
    @NonNull
    public final TextView tvSelect1;
    @NonNull
    public final TextView tvSelect2;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final View viewSelect1;
    @NonNull
    public final View viewSelect2;
    @NonNull
    public final View viewSelectAll;
    /**
     * Written only through the subclass's setPresenter. The subclass's event callbacks read this
     * field at the moment an event arrives, not when the listeners are installed.
     */
    @Bindable
    protected MyCollectionPresenter mPresenter;

    /**
     * Only subclasses call this. The subclass passes localFieldCount 1, the one observable slot
     * used for the presenter.
     */
    protected FragmentMyCollectionBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout llCollectionSelect
        , BaseRelativeLayout mLoadingLayout
        , PtrRecyclerView rcvMyCollection
        , RelativeLayout rlSelect1
        , RelativeLayout rlSelect2
        , RelativeLayout rlSelectAll
        , TextView tvSelect1
        , TextView tvSelect2
        , TextView tvSelectAll
        , View viewSelect1
        , View viewSelect2
        , View viewSelectAll
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llCollectionSelect = llCollectionSelect;
        this.mLoadingLayout = mLoadingLayout;
        this.rcvMyCollection = rcvMyCollection;
        this.rlSelect1 = rlSelect1;
        this.rlSelect2 = rlSelect2;
        this.rlSelectAll = rlSelectAll;
        this.tvSelect1 = tvSelect1;
        this.tvSelect2 = tvSelect2;
        this.tvSelectAll = tvSelectAll;
        this.viewSelect1 = viewSelect1;
        this.viewSelect2 = viewSelect2;
        this.viewSelectAll = viewSelectAll;
    }

    /**
     * Left abstract so the implementation can register for the presenter's changes and schedule a
     * rebind as well as storing the value.
     */
    public abstract void setPresenter(@Nullable MyCollectionPresenter presenter);
    @Nullable
    public MyCollectionPresenter getPresenter() {
        // Null until setPresenter is called, and again after setPresenter(null).
        return mPresenter;
    }

    @NonNull
    public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToParent false.
        return (FragmentMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collection, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collection, parent, attachToParent, bindingComponent);
    }



    /**
     * Binds a view tree already inflated from fragment_my_collection instead of inflating a new
     * one.
     */
    public static FragmentMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyCollectionBinding)bind(bindingComponent, view, R.layout.fragment_my_collection);
    }
}
