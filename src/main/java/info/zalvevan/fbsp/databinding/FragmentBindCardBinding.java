/*
 * Holds the bank card page's views in public final fields and offers static factories that inflate
 * or bind that layout. Every factory ends in a ViewDataBinding call with
 * R.layout.fragment_bind_card, so callers get back the concrete subclass, which fills these fields
 * from the view tree. The overloads without a component pass DataBindingUtil's default component.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * Binding for fragment_bind_card, the bank card page: the card form while no card is bound, the
 * bound card's summary once one is, and the customer service entry.
 */
public abstract class FragmentBindCardBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, and only the constructor sets it, so a view of this
     * layout can be read at any time after inflation.
     */
    @NonNull
    public final EditText etBindBankApply;

    @NonNull
    public final EditText etBindBankHolder;

    @NonNull
    public final EditText etBindBankNum;

    @NonNull
    public final EditText etBindBankSub;

    @NonNull
    public final ImageView ivBankDa;

    @NonNull
    public final RelativeLayout rlBankUnbind;

    @NonNull
    public final RelativeLayout rlBindBankAlready;

    @NonNull
    public final RelativeLayout rlConnectKefu;

    @NonNull
    public final TextView tvApplyPartnerCommit;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvImageBranch;

    @NonNull
    public final TextView tvImageCardNo;

    /**
     * Only the concrete subclass calls this, passing views it has already pulled out of the
     * inflated tree. _localFieldCount is the number of observed fields the base class tracks, and
     * this layout's subclass passes zero.
     */
    protected FragmentBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etBindBankApply
            , EditText etBindBankHolder
            , EditText etBindBankNum
            , EditText etBindBankSub
            , ImageView ivBankDa
            , RelativeLayout rlBankUnbind
            , RelativeLayout rlBindBankAlready
            , RelativeLayout rlConnectKefu
            , TextView tvApplyPartnerCommit
            , TextView tvBankName
            , TextView tvImageBranch
            , TextView tvImageCardNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBindBankApply = etBindBankApply;
        this.etBindBankHolder = etBindBankHolder;
        this.etBindBankNum = etBindBankNum;
        this.etBindBankSub = etBindBankSub;
        this.ivBankDa = ivBankDa;
        this.rlBankUnbind = rlBankUnbind;
        this.rlBindBankAlready = rlBindBankAlready;
        this.rlConnectKefu = rlConnectKefu;
        this.tvApplyPartnerCommit = tvApplyPartnerCommit;
        this.tvBankName = tvBankName;
        this.tvImageBranch = tvImageBranch;
        this.tvImageCardNo = tvImageCardNo;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned binding's root view itself.
     */
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBindCardBinding) ViewDataBinding.<FragmentBindCardBinding>inflateInternal(inflater, R.layout.fragment_bind_card, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view starts detached and has no parent-derived layout
     * parameters.
     */
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so it matches the one-argument form but uses the given
     * component.
     */
    @Deprecated
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentBindCardBinding) ViewDataBinding.<FragmentBindCardBinding>inflateInternal(inflater, R.layout.fragment_bind_card, null, false, component);
    }

    /**
     * Wraps a view that is already the root of an inflated fragment_bind_card tree instead of
     * inflating a new one.
     */
    public static FragmentBindCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view came from this layout.
     */
    @Deprecated
    public static FragmentBindCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBindCardBinding) bind(component, view, R.layout.fragment_bind_card);
    }
}
