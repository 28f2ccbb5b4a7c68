/*
 * Declares the views and the bindable data of the user_push_view layout as fields, and offers
 * static ways to build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.user_push_view. Both bind overloads look up the
 * binding for that layout on an existing view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses fill the view fields through the constructor
 * and decide in setData how the data reaches the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetMySendedMsgList;

public abstract class UserPushViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPushDelete;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final View viewLineShu;
    /**
     * Holds whatever setData last stored; it stays null until then, and getData returns it
     * unchanged.
     */
    @Bindable
    protected GetMySendedMsgList mData;

    protected UserPushViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPushDelete, RelativeLayout rlDesc, TextView tvSendTime, TextView tvState
        , View viewLineShu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPushDelete = ivPushDelete;
        this.rlDesc = rlDesc;
        this.tvSendTime = tvSendTime;
        this.tvState = tvState;
        this.viewLineShu = viewLineShu;
    }
    public abstract void setData(@Nullable GetMySendedMsgList data);
    @Nullable
    public GetMySendedMsgList getData() {
        return mData;
    }

    @NonNull
    public static UserPushViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPushViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserPushViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_push_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserPushViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPushViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is not added to any
        // ViewGroup.
        return (UserPushViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_push_view, null, false, bindingComponent);
    }
    public static UserPushViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserPushViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the cast assumes the view was inflated from
        // user_push_view.
        return (UserPushViewBinding)bind(bindingComponent, view, R.layout.user_push_view);
    }
}
