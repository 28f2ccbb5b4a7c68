/*
 * Declares the typed binding for the fragment_order_confirm layout, the order confirmation screen.
 * It exposes the screen's views as final fields, from the address block and goods list to the
 * invoice row, message box and submit button. It also holds four bindable variables: a handler, a
 * view model, a goods detail and a View. Each variable has a getter here and an abstract setter
 * that a subclass implements. Static inflate and bind methods build or attach an instance, the
 * short forms passing the default binding component.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.OrderConfirmHandler;
import info.zalvevan.fbsp.order.OrderConfirmViewModel;

/**
 * 订单确认
 */
public abstract class FragmentOrderConfirmBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so it refers to the same
     * view for the binding's whole life.
     */
    @NonNull
    public final LinearLayout bottomLin;
    @NonNull
    public final ImageView gengduo;
    @NonNull
    public final TextView mInvoice;
    @NonNull
    public final RelativeLayout mOrderAddressRel1;
    @NonNull
    public final RelativeLayout mOrderAddressRel2;
    @NonNull
    public final TextView mOrderDefault;
    @NonNull
    public final TextView mOrderDistribution;
    //配送方式
    @NonNull
    public final LinearLayout mOrderDistributionMode;
    @NonNull
    public final ImageView mOrderGoodsImg;
    @NonNull
    public final LinearLayout mOrderGoodsLin;
    @NonNull
    public final TextView mOrderGoodsPrice;
    @NonNull
    public final TextView mOrderGoodsPriceTop;
    @NonNull
    public final RecyclerView mOrderGoodsRecyclerView;
    //发票信息描述
    @NonNull
    public final TextView mOrderInvoice;
    //发票
    @NonNull
    public final RelativeLayout mOrderInvoiceInformation;
    @NonNull
    public final TextView mOrderInvoicePrice;
    @NonNull
    public final EditText mOrderMessageEdt;
    @NonNull
    public final TextView mOrderNameTv;
    @NonNull
    public final TextView mOrderPhoneTv;
    @NonNull
    public final TextView mOrderShippingAddressTv;
    @NonNull
    public final Button mOrderSubmitBtn;
    @NonNull
    public final TextView mOrderWarmPrompt;
    @NonNull
    public final TextView tvShop;
    /**
     * These four variables are written only through the abstract setters; each getter returns the
     * last value stored, null until set.
     */
    @Bindable
    protected OrderConfirmHandler mHandler;
    @Bindable
    protected OrderConfirmViewModel mViewModel;
    @Bindable
    protected GoodsSaleDetail mGoods;
    /**
     * A View passed in as a variable, separate from the layout root that getRoot returns.
     */
    @Bindable
    protected View mView;

    protected FragmentOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomLin, ImageView gengduo, TextView mInvoice,
        RelativeLayout mOrderAddressRel1, RelativeLayout mOrderAddressRel2, TextView mOrderDefault,
        TextView mOrderDistribution, LinearLayout mOrderDistributionMode, ImageView mOrderGoodsImg,
        LinearLayout mOrderGoodsLin, TextView mOrderGoodsPrice, TextView mOrderGoodsPriceTop,
        RecyclerView mOrderGoodsRecyclerView, TextView mOrderInvoice,
        RelativeLayout mOrderInvoiceInformation, TextView mOrderInvoicePrice,
        EditText mOrderMessageEdt, TextView mOrderNameTv, TextView mOrderPhoneTv,
        TextView mOrderShippingAddressTv, Button mOrderSubmitBtn, TextView mOrderWarmPrompt,
        TextView tvShop) {
        // The view arguments are stored exactly as passed, so callers must supply them in this
        // parameter order or fields will point at the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLin = bottomLin;
        this.gengduo = gengduo;
        this.mInvoice = mInvoice;
        this.mOrderAddressRel1 = mOrderAddressRel1;
        this.mOrderAddressRel2 = mOrderAddressRel2;
        this.mOrderDefault = mOrderDefault;
        this.mOrderDistribution = mOrderDistribution;
        this.mOrderDistributionMode = mOrderDistributionMode;
        this.mOrderGoodsImg = mOrderGoodsImg;
        this.mOrderGoodsLin = mOrderGoodsLin;
        this.mOrderGoodsPrice = mOrderGoodsPrice;
        this.mOrderGoodsPriceTop = mOrderGoodsPriceTop;
        this.mOrderGoodsRecyclerView = mOrderGoodsRecyclerView;
        this.mOrderInvoice = mOrderInvoice;
        this.mOrderInvoiceInformation = mOrderInvoiceInformation;
        this.mOrderInvoicePrice = mOrderInvoicePrice;
        this.mOrderMessageEdt = mOrderMessageEdt;
        this.mOrderNameTv = mOrderNameTv;
        this.mOrderPhoneTv = mOrderPhoneTv;
        this.mOrderShippingAddressTv = mOrderShippingAddressTv;
        this.mOrderSubmitBtn = mOrderSubmitBtn;
        this.mOrderWarmPrompt = mOrderWarmPrompt;
        this.tvShop = tvShop;
    }

    /**
     * Each setter is left to the subclass, which decides how storing a variable updates the views.
     */
    public abstract void setHandler(@Nullable OrderConfirmHandler Handler);

    @Nullable
    public OrderConfirmHandler getHandler() {
        return mHandler;
    }

    @Nullable
    public OrderConfirmViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderConfirmViewModel ViewModel);

    @Nullable
    public GoodsSaleDetail getGoods() {
        return mGoods;
    }

    public abstract void setGoods(@Nullable GoodsSaleDetail Goods);

    @Nullable
    public View getView() {
        // Returns the View variable, not the inflated root; getRoot gives the root.
        return mView;
    }

    public abstract void setView(@Nullable View View);

    @NonNull
    public static FragmentOrderConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderConfirmBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates fragment_order_confirm and casts the result; with attachToRoot true the root
        // view is added to the given parent.
        return (FragmentOrderConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_confirm,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller must add the returned root to a container
        // itself.
        return (FragmentOrderConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_confirm,
            null, false, bindingComponent);
    }

    public static FragmentOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderConfirmBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated fragment_order_confirm view and casts the result to this type.
        return (FragmentOrderConfirmBinding)bind(bindingComponent, view, R.layout.fragment_order_confirm);
    }
}
