/*
 * Exposes the views of partner_order_view as final typed fields and offers static ways to inflate
 * that layout or wrap an existing root. There is no bindable variable, and the binding writes no
 * data into these views. Code that holds the binding must fill them through the fields, including
 * giving the RecyclerView its layout manager and adapter.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * Binding for partner_order_view, an order card of the partner order list: buyer or partner,
 * state, live mark, time, the goods list, the goods summary and the details button.
 */
public abstract class PartnerOrderViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView mOrderListCreateAt;

    @NonNull
    public final TextView mOrderListGoods;

    @NonNull
    public final TextView mOrderListLive;

    @NonNull
    public final TextView mOrderListName;

    /**
     * A RecyclerView lays out no rows until it has been given both a layout manager and an
     * adapter.
     */
    @NonNull
    public final RecyclerView mOrderListRecyclerView;

    @NonNull
    public final TextView mOrderListState;

    @NonNull
    public final TextView mStatusExamineDetails;

    /**
     * The parameters come in the same order as the fields. A subclass supplies the views after it
     * has located them in the inflated layout.
     */
    protected PartnerOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView mOrderListCreateAt
            , TextView mOrderListGoods
            , TextView mOrderListLive
            , TextView mOrderListName
            , RecyclerView mOrderListRecyclerView
            , TextView mOrderListState
            , TextView mStatusExamineDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mOrderListCreateAt = mOrderListCreateAt;
        this.mOrderListGoods = mOrderListGoods;
        this.mOrderListLive = mOrderListLive;
        this.mOrderListName = mOrderListName;
        this.mOrderListRecyclerView = mOrderListRecyclerView;
        this.mOrderListState = mOrderListState;
        this.mStatusExamineDetails = mStatusExamineDetails;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout params.
     */
    @NonNull
    public static PartnerOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnerOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartnerOrderViewBinding) ViewDataBinding.<PartnerOrderViewBinding>inflateInternal(inflater, R.layout.partner_order_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, for callers that add the card to a container later.
     */
    @NonNull
    public static PartnerOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnerOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PartnerOrderViewBinding) ViewDataBinding.<PartnerOrderViewBinding>inflateInternal(inflater, R.layout.partner_order_view, null, false, component);
    }

    /**
     * Wraps an already inflated root of partner_order_view. The cast assumes the view came from
     * that layout.
     */
    public static PartnerOrderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartnerOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The deprecated overload lets a caller pass its own component instead of the default one.
        return (PartnerOrderViewBinding) bind(component, view, R.layout.partner_order_view);
    }
}
