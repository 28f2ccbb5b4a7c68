/*
 * Declares typed handles for the views of order_from_partner_view and one bindable order value,
 * and leaves the drawing of that value to a subclass. The static inflate and bind methods resolve
 * the layout through ViewDataBinding and cast the result, so callers get this type whether they
 * inflate new views or wrap an existing root. The constructor sets the view fields once. The order
 * value is written only through setData, which each subclass must implement.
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
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetOrderListByCustomer;

/**
 * Binding for order_from_partner_view, a row of the orders from a partner's customers: the first
 * goods image, the bound order number and buyer, the order time and the order state.
 */
public abstract class OrderFromPartnerViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOrderImage;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    /**
     * Holds the last order passed to setData. It is null until that call, and null is also an
     * accepted value.
     */
    @Bindable
    protected GetOrderListByCustomer mData;

    /**
     * Subclasses pass in the views they found in the inflated layout. _localFieldCount is the
     * number of observable fields the subclass watches.
     */
    protected OrderFromPartnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivOrderImage
            , TextView tvState
            , TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOrderImage = ivOrderImage;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    public abstract void setData(@Nullable GetOrderListByCustomer data);

    /**
     * Returns the stored order without reading the views or starting a rebind. The result may be
     * null.
     */
    @Nullable
    public GetOrderListByCustomer getData() {
        return mData;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout params and the row is not added to it.
     */
    @NonNull
    public static OrderFromPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderFromPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OrderFromPartnerViewBinding) ViewDataBinding.<OrderFromPartnerViewBinding>inflateInternal(inflater, R.layout.order_from_partner_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params from the layout file have no parent to
     * be applied against.
     */
    @NonNull
    public static OrderFromPartnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderFromPartnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OrderFromPartnerViewBinding) ViewDataBinding.<OrderFromPartnerViewBinding>inflateInternal(inflater, R.layout.order_from_partner_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from order_from_partner_view. The cast assumes the view really
     * came from that layout.
     */
    public static OrderFromPartnerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFromPartnerViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderFromPartnerViewBinding) bind(component, view, R.layout.order_from_partner_view);
    }
}
