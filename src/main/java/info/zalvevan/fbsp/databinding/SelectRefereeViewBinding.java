/*
 * Exposes the six views of select_referee_view as final typed fields and offers static ways to
 * inflate that layout or wrap an existing root. No value is bound here. The head image and the
 * five text views are filled only by code that holds the binding and writes to these fields. The
 * inflate overloads without a component delegate to the deprecated ones with the default
 * DataBindingComponent.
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

/**
 * Binding for select_referee_view, a row of the referee list: head portrait, name, mobile, login
 * count and time, and the state mark.
 */
public abstract class SelectRefereeViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRefereeHead;

    @NonNull
    public final TextView tvRefereeLoginTimes;

    @NonNull
    public final TextView tvRefereeMobile;

    @NonNull
    public final TextView tvRefereeName;

    @NonNull
    public final TextView tvRefereeRegiestTime;

    @NonNull
    public final TextView tvRefereeState;

    /**
     * The parameters come in the same order as the fields, and each one is stored once. A subclass
     * supplies them from the views it located in the inflated layout.
     */
    protected SelectRefereeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivRefereeHead
            , TextView tvRefereeLoginTimes
            , TextView tvRefereeMobile
            , TextView tvRefereeName
            , TextView tvRefereeRegiestTime
            , TextView tvRefereeState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRefereeHead = ivRefereeHead;
        this.tvRefereeLoginTimes = tvRefereeLoginTimes;
        this.tvRefereeMobile = tvRefereeMobile;
        this.tvRefereeName = tvRefereeName;
        this.tvRefereeRegiestTime = tvRefereeRegiestTime;
        this.tvRefereeState = tvRefereeState;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the row is not added to
     * it. This is the usual choice when a list adapter inflates rows.
     */
    @NonNull
    public static SelectRefereeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRefereeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SelectRefereeViewBinding) ViewDataBinding.<SelectRefereeViewBinding>inflateInternal(inflater, R.layout.select_referee_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so layout params declared on the root have no parent
     * to be resolved against.
     */
    @NonNull
    public static SelectRefereeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRefereeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectRefereeViewBinding) ViewDataBinding.<SelectRefereeViewBinding>inflateInternal(inflater, R.layout.select_referee_view, null, false, component);
    }

    /**
     * Wraps an already inflated root of select_referee_view. The cast assumes the view came from
     * that layout.
     */
    public static SelectRefereeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own component instead of the default one.
     */
    @Deprecated
    public static SelectRefereeViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectRefereeViewBinding) bind(component, view, R.layout.select_referee_view);
    }
}
