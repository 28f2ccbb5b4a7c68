/*
 * Holds the nickname page's three views in public final fields and offers static factories that
 * inflate or bind the layout. Every factory ends in a ViewDataBinding call with
 * R.layout.fragment_change_nickname, and the overloads without a component use DataBindingUtil's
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;

/**
 * Binding for fragment_change_nickname: the nickname field with its clear icon and the save
 * button.
 */
public abstract class FragmentChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommomMineMessage;

    @NonNull
    public final ImageView ivDeleteNickname;

    /**
     * Despite the tv prefix, this is the editable field, typed as EditText.
     */
    @NonNull
    public final EditText tvMineMessageUsername;

    /**
     * Only the concrete subclass calls this, passing views already found in the inflated tree. It
     * passes zero observed fields, since the layout has no variables.
     */
    protected FragmentChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCommomMineMessage
            , ImageView ivDeleteNickname
            , EditText tvMineMessageUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommomMineMessage = btnCommomMineMessage;
        this.ivDeleteNickname = ivDeleteNickname;
        this.tvMineMessageUsername = tvMineMessageUsername;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the root
     * view itself.
     */
    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChangeNicknameBinding) ViewDataBinding.<FragmentChangeNicknameBinding>inflateInternal(inflater, R.layout.fragment_change_nickname, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, using the given component.
     */
    @Deprecated
    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChangeNicknameBinding) ViewDataBinding.<FragmentChangeNicknameBinding>inflateInternal(inflater, R.layout.fragment_change_nickname, null, false, component);
    }

    /**
     * Binds a view that is already the root of an inflated fragment_change_nickname tree.
     */
    public static FragmentChangeNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view from this layout.
     */
    @Deprecated
    public static FragmentChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChangeNicknameBinding) bind(component, view, R.layout.fragment_change_nickname);
    }
}
