/*
 * Abstract binding for the referee-selection layout: it exposes four views as public final fields
 * and holds one bindable presenter. All static inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or bind with the fragment_select_referee layout. The
 * one-argument forms supply DataBindingUtil's default component. The object returned by those
 * calls is the concrete subclass, which implements setPresenter and keeps mPresenter current.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ClearEditText;

public abstract class FragmentSelectRefereeBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText mSearchSearchEdt;
    @NonNull
    public final CommonButton mSearchStartButton;
    @NonNull
    public final io.cess.core.ptr.PtrRecyclerView rcvReferee;
    @NonNull
    public final LinearLayout searchCommon;
    /**
     * Protected so the implementing subclass can assign it in setPresenter. getPresenter returns
     * it as is, which is null until a presenter is set.
     */
    @Bindable
    protected SelectRefereePresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The implementation
     * passes 1, for the presenter. The view arguments must arrive in the declared order, because
     * each one is stored in the field of the same position.
     */
    protected FragmentSelectRefereeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText mSearchSearchEdt
        , CommonButton mSearchStartButton
        , io.cess.core.ptr.PtrRecyclerView rcvReferee
        , LinearLayout searchCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSearchSearchEdt = mSearchSearchEdt;
        this.mSearchStartButton = mSearchStartButton;
        this.rcvReferee = rcvReferee;
        this.searchCommon = searchCommon;
    }
    public abstract void setPresenter(@Nullable SelectRefereePresenter presenter);
    @Nullable
    public SelectRefereePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentSelectRefereeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectRefereeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSelectRefereeBinding)ViewDataBinding.<FragmentSelectRefereeBinding>inflateInternal(inflater, R.layout.fragment_select_referee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelectRefereeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectRefereeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSelectRefereeBinding)ViewDataBinding.<FragmentSelectRefereeBinding>inflateInternal(inflater, R.layout.fragment_select_referee, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_select_referee. The cast assumes that layout, so a
     * view inflated from another layout does not yield this binding type.
     */
    public static FragmentSelectRefereeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectRefereeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentSelectRefereeBinding)bind(bindingComponent, view, R.layout.fragment_select_referee);
    }
}
