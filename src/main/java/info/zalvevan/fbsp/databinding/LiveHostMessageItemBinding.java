/*
 * Declares the typed holder for the host message item layout, which keeps the message text view.
 * Its static factories either inflate that layout or wrap a view that is already inflated. Every
 * factory ends in a ViewDataBinding call with the layout id, and the overloads without a component
 * pass DataBindingUtil's default one.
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

public abstract class LiveHostMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView liveTvMessage;

    /**
     * The view is passed in already looked up, so the subclass decides how it is found. The final
     * field is assigned once, here.
     */
    protected LiveHostMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView liveTvMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveTvMessage = liveTvMessage;
    }


    @NonNull
    public static LiveHostMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveHostMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LiveHostMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_host_message_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveHostMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveHostMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view is inflated detached and is not attached anywhere.
        return (LiveHostMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_host_message_item, null, false, bindingComponent);
    }
    public static LiveHostMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveHostMessageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from live_host_message_item.
        return (LiveHostMessageItemBinding)bind(bindingComponent, view, R.layout.live_host_message_item);
    }
}
