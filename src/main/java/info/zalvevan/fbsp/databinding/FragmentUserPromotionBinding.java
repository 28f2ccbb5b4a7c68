/*
 * Declares the typed handle for fragment_user_promotion: a pull-to-refresh list, a loading
 * container and the presenter variable, with static factories that inflate or bind that layout.
 * Each short factory adds the default binding component and calls the deprecated overload that
 * takes one. That overload asks ViewDataBinding to inflate or bind
 * R.layout.fragment_user_promotion and casts the result to this type. The presenter field is set
 * only through the abstract setPresenter, so a concrete subclass decides how a new presenter is
 * observed and rebound.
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
import info.zalvevan.fbsp.message.UserPromotionPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_user_promotion, the message list shared by the promotion, logistics and
 * system notice pages: the list, whose pull-to-refresh and load-more go to the presenter, inside a
 * loading container.
 */
public abstract class FragmentUserPromotionBinding extends ViewDataBinding {
    @NonNull
    public final PtrRecyclerView rcvUserPromotion;

    @NonNull
    public final BaseRelativeLayout rlBaseLoading;

    @Bindable
    protected UserPromotionPresenter mPresenter;

    /**
     * Stores the views the subclass found by mapping the layout. _localFieldCount tells the base
     * class how many observable fields the subclass tracks.
     */
    protected FragmentUserPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PtrRecyclerView rcvUserPromotion
            , BaseRelativeLayout rlBaseLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvUserPromotion = rcvUserPromotion;
        this.rlBaseLoading = rlBaseLoading;
    }

    /**
     * Left to the subclass, which must store the value in mPresenter for getPresenter to return
     * it.
     */
    public abstract void setPresenter(@Nullable UserPromotionPresenter presenter);

    @Nullable
    public UserPromotionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentUserPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies layout parameters.
        return (FragmentUserPromotionBinding) ViewDataBinding.<FragmentUserPromotionBinding>inflateInternal(inflater, R.layout.fragment_user_promotion, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentUserPromotionBinding) ViewDataBinding.<FragmentUserPromotionBinding>inflateInternal(inflater, R.layout.fragment_user_promotion, null, false, component);
    }

    public static FragmentUserPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserPromotionBinding) bind(component, view, R.layout.fragment_user_promotion);
    }
}
