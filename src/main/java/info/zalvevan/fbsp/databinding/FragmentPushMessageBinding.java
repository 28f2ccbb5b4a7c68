/*
 * Typed binding for the push message layout. It exposes the commit button, message input, size
 * text and tips text as final fields and declares no variables, so it only gives typed access to
 * views. Static inflate and bind methods create or attach it for fragment_push_message through the
 * data binding runtime, using the default binding component unless one is given.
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

public abstract class FragmentPushMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.EditText etAddMessage;
    @NonNull
    public final android.widget.TextView mFeedbackSizeTv;
    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * _localFieldCount comes from the subclass; the four views arrive already mapped and cast.
     */
    protected FragmentPushMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCommit, android.widget.EditText etAddMessage, android.widget.TextView mFeedbackSizeTv, android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etAddMessage = etAddMessage;
        this.mFeedbackSizeTv = mFeedbackSizeTv;
        this.tvTips = tvTips;
    }

    @NonNull
    public static FragmentPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPushMessageBinding)inflateInternal(inflater, R.layout.fragment_push_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPushMessageBinding)inflateInternal(inflater, R.layout.fragment_push_message, null, false, bindingComponent);
    }
    /**
     * The view must come from fragment_push_message for the cast to hold.
     */
    public static FragmentPushMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit binding component.
     */
    @Deprecated
    public static FragmentPushMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPushMessageBinding)bind(bindingComponent, view, R.layout.fragment_push_message);
    }
}
