/*
 * Declares typed handles for the twenty views of shopping_main_view and three bindable values: an
 * int count, a price string and a ShoppingCarPresent. Each value has an abstract setter that a
 * subclass implements and a getter that returns the stored field. The constructor receives every
 * view in field order and stores it once. The static inflate and bind methods resolve the layout
 * through ViewDataBinding and cast the result, and the overloads without a component use the
 * default DataBindingComponent.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.shopping.ShoppingCarPresent;

import io.cess.core.ptr.PtrScrollView;

/**
 * Binding for shopping_main_view, the shopping cart page: the selected count and total price are
 * bound, and the scroll view's refresh and load-more go to the presenter.
 */
public abstract class ShoppingMainViewBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShoppingCarAll;

    @NonNull
    public final ImageView ivShopCartImage;

    @NonNull
    public final ImageView ivShoppingCarMsg;

    @NonNull
    public final RelativeLayout llToLogin;

    /**
     * A view type from the home package. This binding holds it only as a typed handle.
     */
    @NonNull
    public final RecommendGoodsView mHomeLikeView;

    @NonNull
    public final ImageView mShopPingBack;

    @NonNull
    public final RecyclerView mShoppingRv;

    @NonNull
    public final RelativeLayout rlIsLogin;

    @NonNull
    public final RelativeLayout rlShoppingCarDelete;

    @NonNull
    public final RelativeLayout rlShoppingCarPay;

    @NonNull
    public final RelativeLayout rlShoppingcar;

    /**
     * A scroll view type from io.cess.core.ptr, held here as a typed handle.
     */
    @NonNull
    public final PtrScrollView shopCartPtrScrollView;

    @NonNull
    public final TextView tvShoppingCarDelete;

    @NonNull
    public final TextView tvShoppingCarEmpty;

    @NonNull
    public final TextView tvShoppingCarHeji;

    @NonNull
    public final TextView tvShoppingCarManage;

    @NonNull
    public final TextView tvShoppingCarNum;

    @NonNull
    public final TextView tvShoppingCarShoucang;

    @NonNull
    public final TextView tvToLogin;

    @NonNull
    public final TextView tvToPay;

    /**
     * Defaults to 0 until setTotal runs. As an int it cannot be null, unlike the other two
     * bindable values.
     */
    @Bindable
    protected int mTotal;

    /**
     * Null until setTotalPrice runs. It is stored as a String, so any number formatting must
     * happen before the value is set.
     */
    @Bindable
    protected String mTotalPrice;

    /**
     * Null until setPresenter runs.
     */
    @Bindable
    protected ShoppingCarPresent mPresenter;

    /**
     * Twenty views arrive in the same order as the fields. A subclass supplies them after locating
     * them in the inflated layout, and each is assigned once.
     */
    protected ShoppingMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox cbShoppingCarAll
            , ImageView ivShopCartImage
            , ImageView ivShoppingCarMsg
            , RelativeLayout llToLogin
            , RecommendGoodsView mHomeLikeView
            , ImageView mShopPingBack
            , RecyclerView mShoppingRv
            , RelativeLayout rlIsLogin
            , RelativeLayout rlShoppingCarDelete
            , RelativeLayout rlShoppingCarPay
            , RelativeLayout rlShoppingcar
            , PtrScrollView shopCartPtrScrollView
            , TextView tvShoppingCarDelete
            , TextView tvShoppingCarEmpty
            , TextView tvShoppingCarHeji
            , TextView tvShoppingCarManage
            , TextView tvShoppingCarNum
            , TextView tvShoppingCarShoucang
            , TextView tvToLogin
            , TextView tvToPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShoppingCarAll = cbShoppingCarAll;
        this.ivShopCartImage = ivShopCartImage;
        this.ivShoppingCarMsg = ivShoppingCarMsg;
        this.llToLogin = llToLogin;
        this.mHomeLikeView = mHomeLikeView;
        this.mShopPingBack = mShopPingBack;
        this.mShoppingRv = mShoppingRv;
        this.rlIsLogin = rlIsLogin;
        this.rlShoppingCarDelete = rlShoppingCarDelete;
        this.rlShoppingCarPay = rlShoppingCarPay;
        this.rlShoppingcar = rlShoppingcar;
        this.shopCartPtrScrollView = shopCartPtrScrollView;
        this.tvShoppingCarDelete = tvShoppingCarDelete;
        this.tvShoppingCarEmpty = tvShoppingCarEmpty;
        this.tvShoppingCarHeji = tvShoppingCarHeji;
        this.tvShoppingCarManage = tvShoppingCarManage;
        this.tvShoppingCarNum = tvShoppingCarNum;
        this.tvShoppingCarShoucang = tvShoppingCarShoucang;
        this.tvToLogin = tvToLogin;
        this.tvToPay = tvToPay;
    }

    /**
     * Abstract, so the subclass decides how storing the count updates the views.
     */
    public abstract void setTotal(int total);

    /**
     * Returns the stored field. It does not read any view.
     */
    public int getTotal() {
        return mTotal;
    }

    /**
     * Abstract like setTotal. Null is an accepted value.
     */
    public abstract void setTotalPrice(@Nullable String totalPrice);

    @Nullable
    public String getTotalPrice() {
        return mTotalPrice;
    }

    /**
     * Abstract. Null is an accepted value.
     */
    public abstract void setPresenter(@Nullable ShoppingCarPresent presenter);

    @Nullable
    public ShoppingCarPresent getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params and the page is not added to
     * it.
     */
    @NonNull
    public static ShoppingMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShoppingMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShoppingMainViewBinding) ViewDataBinding.<ShoppingMainViewBinding>inflateInternal(inflater, R.layout.shopping_main_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, for callers that place the root themselves.
     */
    @NonNull
    public static ShoppingMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShoppingMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShoppingMainViewBinding) ViewDataBinding.<ShoppingMainViewBinding>inflateInternal(inflater, R.layout.shopping_main_view, null, false, component);
    }

    /**
     * Wraps an already inflated root of shopping_main_view. The cast assumes the view came from
     * that layout.
     */
    public static ShoppingMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own component instead of the default one.
     */
    @Deprecated
    public static ShoppingMainViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShoppingMainViewBinding) bind(component, view, R.layout.shopping_main_view);
    }
}
