/*
 * Declares the typed handle for fragment_user_push: a start button, a pull-to-refresh list and the
 * presenter variable, with static factories that inflate or bind that layout. Each factory without
 * a component argument fills in the default binding component and delegates to the deprecated
 * overload. That overload inflates or binds R.layout.fragment_user_push and casts the result. How
 * the presenter is stored and observed is left to the subclass through setPresenter.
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
import android.widget.Button;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.UserPushPresenter;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_user_push: the list of messages sent by the user, whose pull-to-refresh and
 * load-more go to the presenter, and the button that starts a new push.
 */
public abstract class FragmentUserPushBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPushStart;

    @NonNull
    public final PtrRecyclerView rcvUserPush;

    @Bindable
    protected UserPushPresenter mPresenter;

    /**
     * Keeps the button and list that the subclass found in the mapped layout, in this parameter
     * order.
     */
    protected FragmentUserPushBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnPushStart
            , PtrRecyclerView rcvUserPush) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPushStart = btnPushStart;
        this.rcvUserPush = rcvUserPush;
    }

    public abstract void setPresenter(@Nullable UserPushPresenter presenter);

    /**
     * Returns null until a subclass has stored a presenter in mPresenter.
     */
    @Nullable
    public UserPushPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentUserPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserPushBinding) ViewDataBinding.<FragmentUserPushBinding>inflateInternal(inflater, R.layout.fragment_user_push, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view with no parent, so its root layout parameters are not resolved against
        // any container and the caller attaches the root.
        return (FragmentUserPushBinding) ViewDataBinding.<FragmentUserPushBinding>inflateInternal(inflater, R.layout.fragment_user_push, null, false, component);
    }

    public static FragmentUserPushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserPushBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one; the layout id names the
        // layout the view must come from.
        return (FragmentUserPushBinding) bind(component, view, R.layout.fragment_user_push);
    }
}
