/*
 * Holds the typed view fields and the presenter slot for the fragment_my_sub layout: a
 * PtrRecyclerView, a loading BaseRelativeLayout and a TextView. Static inflate and bind methods
 * without a component argument add DataBindingUtil's default component and forward to deprecated
 * overloads that pass the layout id to ViewDataBinding. setPresenter is abstract, so the subclass
 * handles dirty tracking and rebinding.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mysubscription.MySubPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMySubBinding extends ViewDataBinding {
    /**
     * Final view fields, each set once by the constructor from views the subclass located.
     */
    @NonNull
    public final PtrRecyclerView rcvSub;
    @NonNull
    public final BaseRelativeLayout rlLoading;
    @NonNull
    public final TextView tvSubMore;
    /**
     * Changed only through the subclass's setPresenter; getPresenter returns null before that.
     */
    @Bindable
    protected MySubPresenter mPresenter;

    protected FragmentMySubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PtrRecyclerView rcvSub, BaseRelativeLayout rlLoading, TextView tvSubMore) {
        // _localFieldCount goes straight to ViewDataBinding; this class registers no observers
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvSub = rcvSub;
        this.rlLoading = rlLoading;
        this.tvSubMore = tvSubMore;
    }

    public abstract void setPresenter(@Nullable MySubPresenter Presenter);

    @Nullable
    public MySubPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and does not receive the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMySubBinding>inflateInternal(inflater, R.layout.fragment_my_sub, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMySubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a parent.
        return ViewDataBinding.<FragmentMySubBinding>inflateInternal(inflater, R.layout.fragment_my_sub, null, false, component);
    }

    public static FragmentMySubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMySubBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the fragment_my_sub layout id and casts it, so view must come
        // from that layout.
        return (FragmentMySubBinding)bind(component, view, R.layout.fragment_my_sub);
    }
}
