/*
 * Holds the typed view fields and the presenter slot for the fragment_my_partner layout, plus
 * static ways to obtain a binding: inflating the layout or binding a view that is already
 * inflated. Each variant without a component argument fills in DataBindingUtil's default component
 * and forwards to the deprecated overload, which passes the layout id to ViewDataBinding.
 * setPresenter is left abstract, so a subclass owns the dirty flags and the rebind request.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyPartnerBinding extends ViewDataBinding {
    /**
     * View fields are final and are set once by the constructor from the subclass's view lookup.
     */
    @NonNull
    public final BaseRelativeLayout baseRlLoading;
    @NonNull
    public final PtrRecyclerView rcvMyPartner;
    @NonNull
    public final TextView tvCommit;
    /**
     * Assigned only through the subclass's setPresenter; getPresenter returns null until one is
     * set.
     */
    @Bindable
    protected PartnerUserBySearchPresenter mPresenter;

    protected FragmentMyPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseRelativeLayout baseRlLoading, PtrRecyclerView rcvMyPartner, TextView tvCommit) {
        // _localFieldCount is the number of objects the subclass will observe; this class only
        // passes it on.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseRlLoading = baseRlLoading;
        this.rcvMyPartner = rcvMyPartner;
        this.tvCommit = tvCommit;
    }

    public abstract void setPresenter(@Nullable PartnerUserBySearchPresenter Presenter);

    @Nullable
    public PartnerUserBySearchPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyPartnerBinding>inflateInternal(inflater, R.layout.fragment_my_partner, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent itself.
        return ViewDataBinding.<FragmentMyPartnerBinding>inflateInternal(inflater, R.layout.fragment_my_partner, null, false, component);
    }

    public static FragmentMyPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view belonging to a fragment_my_partner layout, since bind resolves
        // the binding by that layout id.
        return (FragmentMyPartnerBinding)bind(component, view, R.layout.fragment_my_partner);
    }
}
