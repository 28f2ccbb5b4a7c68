/*
 * Declares the view holder for the identity-authentication layout, exposing ten of its views as
 * final fields that a subclass fills through the constructor. Static inflate and bind methods
 * create an instance, either by inflating R.layout.fragment_identity_auth or by attaching to a
 * view that was already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class FragmentIdentityAuthBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIdcardBack;
    @NonNull
    public final ImageView ivIdcardBackReal;
    @NonNull
    public final ImageView ivIdcardFront;
    @NonNull
    public final ImageView ivIdcardFrontReal;
    @NonNull
    public final LinearLayout llApplyPartnerIdCardChild;
    @NonNull
    public final RelativeLayout rlBind;
    @NonNull
    public final RelativeLayout rlConnectKefu;
    @NonNull
    public final RelativeLayout rlUnbind;
    @NonNull
    public final TextView tvConnectKefu;
    @NonNull
    public final TextView tvIdcardCommit;

    /**
     * The local field count goes to ViewDataBinding. The views arrive already located, so the
     * subclass decides which layout view fills each field.
     */
    protected FragmentIdentityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIdcardBack, ImageView ivIdcardBackReal, ImageView ivIdcardFront,
        ImageView ivIdcardFrontReal, LinearLayout llApplyPartnerIdCardChild, RelativeLayout rlBind,
        RelativeLayout rlConnectKefu, RelativeLayout rlUnbind, TextView tvConnectKefu,
        TextView tvIdcardCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIdcardBack = ivIdcardBack;
        this.ivIdcardBackReal = ivIdcardBackReal;
        this.ivIdcardFront = ivIdcardFront;
        this.ivIdcardFrontReal = ivIdcardFrontReal;
        this.llApplyPartnerIdCardChild = llApplyPartnerIdCardChild;
        this.rlBind = rlBind;
        this.rlConnectKefu = rlConnectKefu;
        this.rlUnbind = rlUnbind;
        this.tvConnectKefu = tvConnectKefu;
        this.tvIdcardCommit = tvIdcardCommit;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters, following LayoutInflater's usual rules.
     */
    @NonNull
    public static FragmentIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentIdentityAuthBinding)inflateInternal(inflater, R.layout.fragment_identity_auth, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentIdentityAuthBinding)inflateInternal(inflater, R.layout.fragment_identity_auth, null, false, bindingComponent);
    }
    public static FragmentIdentityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from fragment_identity_auth, whose layout id is passed to
     * ViewDataBinding.bind to pick the binding; the result is cast to this type.
     */
    @Deprecated
    public static FragmentIdentityAuthBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentIdentityAuthBinding)bind(bindingComponent, view, R.layout.fragment_identity_auth);
    }
}
