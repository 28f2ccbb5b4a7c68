/*
 * Declares a binding for the partner-switching list: a pull-to-refresh recycler view plus a
 * bindable presenter that the concrete subclass observes. Callers create it through inflate, which
 * builds fragment_switch_partner, or through bind, which wraps existing views. The overloads
 * without a component fetch the default one and forward. The presenter can be changed only through
 * the abstract setPresenter.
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
import info.zalvevan.fbsp.mine.mypartner.SwitchPartnerPresenter;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentSwitchPartnerBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can assign it in setPresenter. It stays null until a presenter is
     * set, and getPresenter returns it as is.
     */
    @Bindable
    protected SwitchPartnerPresenter mPresenter;
    @NonNull
    public final PtrRecyclerView rcvSwitchPartner;
    protected FragmentSwitchPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PtrRecyclerView rcvSwitchPartner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvSwitchPartner = rcvSwitchPartner;
    }
    /**
     * The subclass implementation stores the value, registers it for change events, marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable SwitchPartnerPresenter presenter);

    @Nullable
    public SwitchPartnerPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentSwitchPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSwitchPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSwitchPartnerBinding>inflateInternal(inflater, R.layout.fragment_switch_partner, null, false, component);
    }

    @NonNull
    public static FragmentSwitchPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSwitchPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root at once; with false, root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentSwitchPartnerBinding>inflateInternal(inflater, R.layout.fragment_switch_partner, root, attachToRoot, component);
    }

    public static FragmentSwitchPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSwitchPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSwitchPartnerBinding)bind(component, view, R.layout.fragment_switch_partner);
    }
}
