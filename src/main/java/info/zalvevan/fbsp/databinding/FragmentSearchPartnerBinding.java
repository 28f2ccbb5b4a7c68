/*
 * Exposes the views of the partner search layout: the root loading layout, a pull-to-refresh
 * recycler view, and the view holding the included search block. It declares no bindable
 * variables. Callers inflate or bind it through the static methods and then use the public fields
 * directly.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentSearchPartnerBinding extends ViewDataBinding {
    @NonNull
    public final BaseRelativeLayout liveRootLayout;
    @NonNull
    public final PtrRecyclerView rcvSearchPartner;
    @NonNull
    public final View searchInvlude;

    /**
     * The concrete binding passes in the views it found in the layout. They are stored unchanged,
     * and the argument order must be liveRootLayout, rcvSearchPartner, searchInvlude.
     */
    protected FragmentSearchPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseRelativeLayout liveRootLayout, PtrRecyclerView rcvSearchPartner, View searchInvlude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveRootLayout = liveRootLayout;
        this.rcvSearchPartner = rcvSearchPartner;
        this.searchInvlude = searchInvlude;
    }

    @NonNull
    public static FragmentSearchPartnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component. root supplies layout
        // parameters, and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchPartnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchPartnerBinding>inflateInternal(inflater, R.layout.fragment_search_partner, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root is detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchPartnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchPartnerBinding>inflateInternal(inflater, R.layout.fragment_search_partner, null, false, component);
    }

    public static FragmentSearchPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        // This wraps an existing view instead of inflating one. The view should be the root of
        // fragment_search_partner, because the result is cast to this type.
        return (FragmentSearchPartnerBinding)bind(component, view, R.layout.fragment_search_partner);
    }
}
