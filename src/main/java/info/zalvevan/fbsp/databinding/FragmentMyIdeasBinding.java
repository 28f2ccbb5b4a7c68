/*
 * Declares the presenter slot and the two view handles of the fragment_my_ideas layout, together
 * with the static inflate and bind factories. inflate inflates the layout through the data binding
 * runtime and bind wraps an already-inflated root view. A concrete subclass supplies the views
 * through the protected constructor and implements setPresenter, which stores into mPresenter.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyIdeasBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setPresenter; getPresenter returns null until then.
     */
    @Bindable
    protected MyIdeasPresenter mPresenter;
    @NonNull
    public final PtrRecyclerView rcvMyIdeas;
    @NonNull
    public final BaseRelativeLayout rlLoading;

    /**
     * The views are positional, the list first and the loading layout second, and _localFieldCount
     * is passed on unchanged to the parent.
     */
    protected FragmentMyIdeasBinding(Object _bindingComponent, View _root, int _localFieldCount, PtrRecyclerView rcvMyIdeas, BaseRelativeLayout rlLoading) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rcvMyIdeas = rcvMyIdeas;
        this.rlLoading = rlLoading;

    }

    public abstract void setPresenter(@Nullable MyIdeasPresenter presenter);

    @Nullable
    public MyIdeasPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMyIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyIdeasBinding>inflateInternal(inflater, R.layout.fragment_my_ideas, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyIdeasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyIdeasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the result is detached until the caller adds it
        // to a container.
        return ViewDataBinding.<FragmentMyIdeasBinding>inflateInternal(inflater, R.layout.fragment_my_ideas, null, false, component);
    }

    public static FragmentMyIdeasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMyIdeasBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of fragment_my_ideas.
        return (FragmentMyIdeasBinding)bind(component, view, R.layout.fragment_my_ideas);
    }
}
