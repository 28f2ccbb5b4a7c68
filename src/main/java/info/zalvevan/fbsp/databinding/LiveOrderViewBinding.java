/*
 * Declares the typed holder for the live order layout. It exposes the address block (name, phone,
 * detail and a no-address layout), the goods block (image, title and price), the pay and tip
 * texts, the commit button, and one bindable OrderGoodsVosBean. A subclass stores the goods
 * through setGoods and renders from them, while getGoods returns the stored value. Static
 * factories inflate live_order_view or wrap an existing view, and the short overloads use
 * DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.view.CommonButton;

/**
 * Every view field is final. mGoods is the only mutable state, and subclasses write it.
 */
public abstract class LiveOrderViewBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton liveCommitOrder;
    @NonNull
    public final TextView liveGoodsAddressDetail;
    @NonNull
    public final TextView liveGoodsAddressName;
    @NonNull
    public final TextView liveGoodsAddressPhone;
    @NonNull
    public final ImageView liveHonglan;
    @NonNull
    public final RelativeLayout liveOrderAddressLayout;
    @NonNull
    public final RoundedImageView liveOrderGoodsImage;
    @NonNull
    public final RelativeLayout liveOrderGoodsLayout;
    @NonNull
    public final TextView liveOrderGoodsTitle;
    @NonNull
    public final LinearLayout liveOrderNoAddress;
    @NonNull
    public final TextView liveOrderPay;
    @NonNull
    public final TextView liveOrderTip;
    @NonNull
    public final LinearLayout liveOrderToPay;
    /**
     * Despite its m prefix this is a public view field, not the bound model; the model is mGoods.
     */
    @NonNull
    public final TextView mOrderRealePrice;
    /**
     * Marked observable for the data binding library. It may be null, as getGoods declares.
     */
    @Bindable
    protected OrderGoodsVosBean mGoods;

    /**
     * Parameters are in alphabetical field order. A subclass has to pass the views in this order:
     * several share a type, so a swapped argument would still compile and bind the wrong view.
     */
    protected LiveOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonButton liveCommitOrder
        , TextView liveGoodsAddressDetail
        , TextView liveGoodsAddressName
        , TextView liveGoodsAddressPhone
        , ImageView liveHonglan
        , RelativeLayout liveOrderAddressLayout
        , RoundedImageView liveOrderGoodsImage
        , RelativeLayout liveOrderGoodsLayout
        , TextView liveOrderGoodsTitle
        , LinearLayout liveOrderNoAddress
        , TextView liveOrderPay
        , TextView liveOrderTip
        , LinearLayout liveOrderToPay
        , TextView mOrderRealePrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveCommitOrder = liveCommitOrder;
        this.liveGoodsAddressDetail = liveGoodsAddressDetail;
        this.liveGoodsAddressName = liveGoodsAddressName;
        this.liveGoodsAddressPhone = liveGoodsAddressPhone;
        this.liveHonglan = liveHonglan;
        this.liveOrderAddressLayout = liveOrderAddressLayout;
        this.liveOrderGoodsImage = liveOrderGoodsImage;
        this.liveOrderGoodsLayout = liveOrderGoodsLayout;
        this.liveOrderGoodsTitle = liveOrderGoodsTitle;
        this.liveOrderNoAddress = liveOrderNoAddress;
        this.liveOrderPay = liveOrderPay;
        this.liveOrderTip = liveOrderTip;
        this.liveOrderToPay = liveOrderToPay;
        this.mOrderRealePrice = mOrderRealePrice;
    }

    /**
     * getGoods returns mGoods, so an implementation stores the value there. Null is allowed.
     */
    public abstract void setGoods(@Nullable OrderGoodsVosBean goods);
    @Nullable
    public OrderGoodsVosBean getGoods() {
        return mGoods;
    }

    @NonNull
    public static LiveOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This overload takes an explicit component, and the root-taking overload above routes
        // here.
        return (LiveOrderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_order_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the view itself.
        return (LiveOrderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_order_view, null, false, bindingComponent);
    }
    public static LiveOrderViewBinding bind(@NonNull View view) {
        // Uses the default component; the overload below does the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveOrderViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes it came from live_order_view.
        return (LiveOrderViewBinding)bind(bindingComponent, view, R.layout.live_order_view);
    }
}
