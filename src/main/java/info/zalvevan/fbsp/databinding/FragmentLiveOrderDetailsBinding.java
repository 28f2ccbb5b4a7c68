/*
 * Holds typed references to ten views of fragment_live_order_details, each set once by the
 * constructor from arguments the concrete binding casts. No variables or presenter exist, so
 * callers read and write these views directly after getting the binding from an inflate or bind
 * overload. The overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins, which do the inflating or binding.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * Binding for fragment_live_order_details: order state, number, buyer and time, the goods list,
 * the amount and payment deadline, and the bottom bar with customer service and the reminder
 * button.
 */
public abstract class FragmentLiveOrderDetailsBinding extends ViewDataBinding {
    /**
     * Of the ten fields, only mBottomRel and mDetailsKefu are layouts (a RelativeLayout and a
     * LinearLayout), and mLiveListRecyclerView is a RecyclerView. The remaining seven are
     * TextViews.
     */
    @NonNull
    public final RelativeLayout mBottomRel;

    @NonNull
    public final TextView mDetailsData;

    @NonNull
    public final LinearLayout mDetailsKefu;

    @NonNull
    public final TextView mDetailsOrderNo;

    @NonNull
    public final RecyclerView mLiveListRecyclerView;

    @NonNull
    public final TextView mLivePurchaseUser;

    @NonNull
    public final TextView mOrderPrice;

    @NonNull
    public final TextView mOrderState;

    @NonNull
    public final TextView mPayTimePayment;

    @NonNull
    public final TextView mStatusLiveDetailsAdd;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of views in the
     * layout. Seven of them share the TextView type, so passing two of them in swapped positions
     * still compiles but binds the wrong views; a concrete binding must keep this exact sequence.
     */
    protected FragmentLiveOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout mBottomRel
            , TextView mDetailsData
            , LinearLayout mDetailsKefu
            , TextView mDetailsOrderNo
            , RecyclerView mLiveListRecyclerView
            , TextView mLivePurchaseUser
            , TextView mOrderPrice
            , TextView mOrderState
            , TextView mPayTimePayment
            , TextView mStatusLiveDetailsAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottomRel = mBottomRel;
        this.mDetailsData = mDetailsData;
        this.mDetailsKefu = mDetailsKefu;
        this.mDetailsOrderNo = mDetailsOrderNo;
        this.mLiveListRecyclerView = mLiveListRecyclerView;
        this.mLivePurchaseUser = mLivePurchaseUser;
        this.mOrderPrice = mOrderPrice;
        this.mOrderState = mOrderState;
        this.mPayTimePayment = mPayTimePayment;
        this.mStatusLiveDetailsAdd = mStatusLiveDetailsAdd;
    }

    /**
     * With attachToRoot true, the root is added to the given parent; otherwise the parent only
     * supplies layout params.
     */
    @NonNull
    public static FragmentLiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLiveOrderDetailsBinding) ViewDataBinding.<FragmentLiveOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_order_details, root, attachToRoot, component);
    }

    /**
     * Null parent and attachToRoot false: the returned root is detached, and its layout params are
     * not resolved against a container.
     */
    @NonNull
    public static FragmentLiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLiveOrderDetailsBinding) ViewDataBinding.<FragmentLiveOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_order_details, null, false, component);
    }

    /**
     * Use for a view already inflated from fragment_live_order_details; the result is cast to this
     * binding type.
     */
    public static FragmentLiveOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveOrderDetailsBinding) bind(component, view, R.layout.fragment_live_order_details);
    }
}
