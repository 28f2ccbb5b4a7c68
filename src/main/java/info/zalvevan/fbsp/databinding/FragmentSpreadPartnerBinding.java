/*
 * Gives typed access to a layout with two text views and creates it in two ways: the inflate
 * overloads build the views from fragment_spread_partner, and the bind overloads wrap a view tree
 * that already exists. The overloads without a component argument fetch the default component and
 * forward to the deprecated ones, which make the actual ViewDataBinding call.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class FragmentSpreadPartnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAdvertPartner;
    @NonNull
    public final TextView tvApplyPartner;
    /**
     * Both views are assigned once here and never change. The local field count is passed straight
     * to the base class.
     */
    protected FragmentSpreadPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAdvertPartner, TextView tvApplyPartner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdvertPartner = tvAdvertPartner;
        this.tvApplyPartner = tvApplyPartner;
    }
    @NonNull
    public static FragmentSpreadPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSpreadPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the new views have no parent until the
        // caller adds them.
        return ViewDataBinding.<FragmentSpreadPartnerBinding>inflateInternal(inflater, R.layout.fragment_spread_partner, null, false, component);
    }

    @NonNull
    public static FragmentSpreadPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSpreadPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpreadPartnerBinding>inflateInternal(inflater, R.layout.fragment_spread_partner, root, attachToRoot, component);
    }

    public static FragmentSpreadPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSpreadPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view tree from fragment_spread_partner, the layout id given to
        // the base bind call.
        return (FragmentSpreadPartnerBinding)bind(component, view, R.layout.fragment_spread_partner);
    }
}
