/*
 * Holds the password page's four views in public final fields and offers static factories that
 * inflate or bind the layout. Every factory ends in a ViewDataBinding call with
 * R.layout.fragment_change_password, and the overloads without a component use DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * Binding for fragment_change_password: the verification code with its send button, the new
 * password and the confirm button.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvCommitChange;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Only the concrete subclass calls this, with views already found in the tree. It passes zero
     * observed fields, since the layout declares no variables.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etCode
            , EditText etPassword
            , TextView tvCommitChange
            , TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.tvCommitChange = tvCommitChange;
        this.tvSendCode = tvSendCode;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the root
     * view itself.
     */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChangePasswordBinding) ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent-derived
     * layout parameters.
     */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, using the given component.
     */
    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChangePasswordBinding) ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
    }

    /**
     * Binds a view that is already the root of an inflated fragment_change_password tree.
     */
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view from this layout.
     */
    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChangePasswordBinding) bind(component, view, R.layout.fragment_change_password);
    }
}
