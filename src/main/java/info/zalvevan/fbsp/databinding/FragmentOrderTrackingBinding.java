/*
 * Declares the typed binding for the order tracking layout. It exposes the layout's id-bearing
 * views as final fields and holds a bindable presenter. Static inflate and bind methods create or
 * attach the binding for fragment_order_tracking through the data binding runtime, and a subclass
 * supplies setPresenter.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter;

/**
 * The casts in the static methods assume the runtime maps fragment_order_tracking to a subclass of
 * this type.
 */
public abstract class FragmentOrderTrackingBinding extends ViewDataBinding {

    @NonNull
    public final info.zalvevan.fbsp.home.likeview.RecommendGoodsView mHomeLikeView;
    @NonNull
    public final TextView mTrackingLogisticsComp;
    @NonNull
    public final TextView mTrackingLogistocsNo;
    @NonNull
    public final TextView mTrackingOrderNo;
    @NonNull
    public final io.cess.core.ptr.PtrScrollView mTrackingPtrScrollView;
    @NonNull
    public final RecyclerView mTrackingRecyclerView;
    @Bindable
    protected OrderTrackingPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks;
     * the views arrive already mapped and cast by the subclass.
     */
    protected FragmentOrderTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount, info.zalvevan.fbsp.home.likeview.RecommendGoodsView mHomeLikeView, TextView mTrackingLogisticsComp, TextView mTrackingLogistocsNo, TextView mTrackingOrderNo, io.cess.core.ptr.PtrScrollView mTrackingPtrScrollView, RecyclerView mTrackingRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHomeLikeView = mHomeLikeView;
        this.mTrackingLogisticsComp = mTrackingLogisticsComp;
        this.mTrackingLogistocsNo = mTrackingLogistocsNo;
        this.mTrackingOrderNo = mTrackingOrderNo;
        this.mTrackingPtrScrollView = mTrackingPtrScrollView;
        this.mTrackingRecyclerView = mTrackingRecyclerView;
    }

    /**
     * Implementations store the presenter and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable OrderTrackingPresenter presenter);

    @Nullable
    public OrderTrackingPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that lets the caller pick the binding component.
        return (FragmentOrderTrackingBinding)inflateInternal(inflater, R.layout.fragment_order_tracking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentOrderTrackingBinding)inflateInternal(inflater, R.layout.fragment_order_tracking, null, false, bindingComponent);
    }
    /**
     * The view must come from fragment_order_tracking for the cast to hold.
     */
    public static FragmentOrderTrackingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderTrackingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentOrderTrackingBinding)bind(bindingComponent, view, R.layout.fragment_order_tracking);
    }
}
