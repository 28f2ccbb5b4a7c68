/*
 * Holds the views and bindable variables of the order-status layout, and offers static ways to
 * create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_order_status, and each bind overload ends in the base bind with the same
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setOrder and setView are abstract, so a subclass decides
 * how a new value leads to a rebind, while the getters only return the stored fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.core.ptr.PtrScrollView;

/**
 * Subclasses supply the views through the constructor and implement the two setters.
 */
public abstract class FragmentOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mDetailsKefu;

  @NonNull
  public final PtrScrollView mDetailsPtrScrollView;

  @NonNull
  public final RecommendGoodsView mHomeLikeView;

  @NonNull
  public final TextView mOrderDate;

  @NonNull
  public final LinearLayout mOrderDistributionTypeLin;

  @NonNull
  public final LinearLayout mOrderGoodsPriceLin;

  @NonNull
  public final RecyclerView mOrderGoodsRecyclerView;

  @NonNull
  public final LinearLayout mOrderInvoicePriceLin;

  @NonNull
  public final View mOrderInvoiceTypeView;

  @NonNull
  public final TextView mOrderLogistics;

  @NonNull
  public final TextView mOrderNameTv;

  @NonNull
  public final LinearLayout mOrderOrderRealePriceLin;

  @NonNull
  public final LinearLayout mOrderOrdersInvoiceTypeLin;

  @NonNull
  public final LinearLayout mOrderOrdersNumLin;

  @NonNull
  public final LinearLayout mOrderPaymentTypeLin;

  @NonNull
  public final LinearLayout mOrderPersonNameLin;

  @NonNull
  public final TextView mOrderPhoneTv;

  @NonNull
  public final TextView mOrderPrice;

  @NonNull
  public final TextView mOrderShippingAddressTv;

  @NonNull
  public final TextView mOrderState;

  @NonNull
  public final RelativeLayout mOrderStoreAddressLin;

  @NonNull
  public final LinearLayout mOrderStoreNameLin;

  @NonNull
  public final TextView mOrderUserName;

  @NonNull
  public final LinearLayout mOrderUserNameLin;

  @NonNull
  public final TextView mOrderUserNameTv;

  @NonNull
  public final TextView mOrderUserPhone;

  @NonNull
  public final LinearLayout mOrderUserPhoneLin;

  @NonNull
  public final TextView mOrderUserPhoneTv;

  @NonNull
  public final View mOrderUserPhoneView;

  @NonNull
  public final TextView mPayTimePayment;

  @NonNull
  public final TextView recAddress;

  @Bindable
  protected OrderDetail mOrder;

  @Bindable
  protected View mView;

  /**
   * Views are passed in alphabetical order of field name, and each is assigned to the field of the
   * same name. _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mDetailsKefu, PtrScrollView mDetailsPtrScrollView,
      RecommendGoodsView mHomeLikeView, TextView mOrderDate,
      LinearLayout mOrderDistributionTypeLin, LinearLayout mOrderGoodsPriceLin,
      RecyclerView mOrderGoodsRecyclerView, LinearLayout mOrderInvoicePriceLin,
      View mOrderInvoiceTypeView, TextView mOrderLogistics, TextView mOrderNameTv,
      LinearLayout mOrderOrderRealePriceLin, LinearLayout mOrderOrdersInvoiceTypeLin,
      LinearLayout mOrderOrdersNumLin, LinearLayout mOrderPaymentTypeLin,
      LinearLayout mOrderPersonNameLin, TextView mOrderPhoneTv, TextView mOrderPrice,
      TextView mOrderShippingAddressTv, TextView mOrderState, RelativeLayout mOrderStoreAddressLin,
      LinearLayout mOrderStoreNameLin, TextView mOrderUserName, LinearLayout mOrderUserNameLin,
      TextView mOrderUserNameTv, TextView mOrderUserPhone, LinearLayout mOrderUserPhoneLin,
      TextView mOrderUserPhoneTv, View mOrderUserPhoneView, TextView mPayTimePayment,
      TextView recAddress) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mDetailsKefu = mDetailsKefu;
    this.mDetailsPtrScrollView = mDetailsPtrScrollView;
    this.mHomeLikeView = mHomeLikeView;
    this.mOrderDate = mOrderDate;
    this.mOrderDistributionTypeLin = mOrderDistributionTypeLin;
    this.mOrderGoodsPriceLin = mOrderGoodsPriceLin;
    this.mOrderGoodsRecyclerView = mOrderGoodsRecyclerView;
    this.mOrderInvoicePriceLin = mOrderInvoicePriceLin;
    this.mOrderInvoiceTypeView = mOrderInvoiceTypeView;
    this.mOrderLogistics = mOrderLogistics;
    this.mOrderNameTv = mOrderNameTv;
    this.mOrderOrderRealePriceLin = mOrderOrderRealePriceLin;
    this.mOrderOrdersInvoiceTypeLin = mOrderOrdersInvoiceTypeLin;
    this.mOrderOrdersNumLin = mOrderOrdersNumLin;
    this.mOrderPaymentTypeLin = mOrderPaymentTypeLin;
    this.mOrderPersonNameLin = mOrderPersonNameLin;
    this.mOrderPhoneTv = mOrderPhoneTv;
    this.mOrderPrice = mOrderPrice;
    this.mOrderShippingAddressTv = mOrderShippingAddressTv;
    this.mOrderState = mOrderState;
    this.mOrderStoreAddressLin = mOrderStoreAddressLin;
    this.mOrderStoreNameLin = mOrderStoreNameLin;
    this.mOrderUserName = mOrderUserName;
    this.mOrderUserNameLin = mOrderUserNameLin;
    this.mOrderUserNameTv = mOrderUserNameTv;
    this.mOrderUserPhone = mOrderUserPhone;
    this.mOrderUserPhoneLin = mOrderUserPhoneLin;
    this.mOrderUserPhoneTv = mOrderUserPhoneTv;
    this.mOrderUserPhoneView = mOrderUserPhoneView;
    this.mPayTimePayment = mPayTimePayment;
    this.recAddress = recAddress;
  }

  /**
   * Being abstract, setOrder leaves dirty-flag and rebind handling to the subclass.
   */
  public abstract void setOrder(@Nullable OrderDetail Order);

  @Nullable
  public OrderDetail getOrder() {
    return mOrder;
  }

  public abstract void setView(@Nullable View View);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * attachToRoot works as in LayoutInflater: when it is true, the inflated root is added to root.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is typed Object and passed through unchanged. This overload is
   * deprecated in favour of the one that uses the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderStatusBinding>inflateInternal(inflater, R.layout.fragment_order_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters from a parent do not
   * apply.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderStatusBinding>inflateInternal(inflater, R.layout.fragment_order_status, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, using the default component.
   */
  public static FragmentOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works with ViewDataBinding, so its result is cast to this type for the
    // fragment_order_status layout.
    return (FragmentOrderStatusBinding)bind(component, view, R.layout.fragment_order_status);
  }
}
