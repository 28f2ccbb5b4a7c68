/*
 * Gives typed access to a message-detail layout with four image views and five text views, and
 * holds no bindable variables. The inflate overloads build fragment_system_message_detail, either
 * detached or under a given parent. The bind overloads wrap a view tree inflated from that layout
 * earlier. Each overload without a component argument fetches the default component and forwards
 * to its deprecated counterpart, which calls into ViewDataBinding.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class FragmentSystemMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMessagePic1;
    @NonNull
    public final ImageView ivMessagePic2;
    @NonNull
    public final ImageView ivMessagePic3;
    @NonNull
    public final ImageView ivMessageShopCart;
    @NonNull
    public final TextView tvMessageDetail1;
    @NonNull
    public final TextView tvMessageDetail2;
    @NonNull
    public final TextView tvMessageDetail3;
    @NonNull
    public final TextView tvMessageDetailPrice;
    @NonNull
    public final TextView tvRenminbi;
    /**
     * The view arguments are matched by position, so a subclass must pass them in exactly this
     * order. Each is stored once in a final field.
     */
    protected FragmentSystemMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMessagePic1, ImageView ivMessagePic2, ImageView ivMessagePic3, ImageView ivMessageShopCart
        , TextView tvMessageDetail1, TextView tvMessageDetail2, TextView tvMessageDetail3
        , TextView tvMessageDetailPrice, TextView tvRenminbi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMessagePic1 = ivMessagePic1;
        this.ivMessagePic2 = ivMessagePic2;
        this.ivMessagePic3 = ivMessagePic3;
        this.ivMessageShopCart = ivMessageShopCart;
        this.tvMessageDetail1 = tvMessageDetail1;
        this.tvMessageDetail2 = tvMessageDetail2;
        this.tvMessageDetail3 = tvMessageDetail3;
        this.tvMessageDetailPrice = tvMessageDetailPrice;
        this.tvRenminbi = tvRenminbi;
    }
    @NonNull
    public static FragmentSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false creates the views without a parent, leaving the caller to attach
        // the returned root.
        return ViewDataBinding.<FragmentSystemMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_system_message_detail, null, false, component);
    }

    @NonNull
    public static FragmentSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new views are added to root at once, which needs a
        // non-null root.
        return ViewDataBinding.<FragmentSystemMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_system_message_detail, root, attachToRoot, component);
    }

    public static FragmentSystemMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from fragment_system_message_detail, the layout
        // id handed to the base bind call.
        return (FragmentSystemMessageDetailBinding)bind(component, view, R.layout.fragment_system_message_detail);
    }
}
