/*
 * Gives typed access to the views of the item_return_goods_list layout and holds the
 * OrderGoodsVosBean the row displays. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_return_goods_list. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The view fields are set once, in
 * the constructor. A subclass supplies setGoods, which stores the bean in mGoods and schedules a
 * rebind, while getGoods only reads that field back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public abstract class ItemReturnGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mOrderBottomRel;
  @NonNull
  public final TextView mOrderGoodsName;
  @NonNull
  public final TextView mOrderListDate;
  @NonNull
  public final RoundedImageView mOrderPic;
  @NonNull
  public final TextView mOrderSalePrice;
  @NonNull
  public final TextView mReturnState;
  @NonNull
  public final TextView mStatusCancel;
  @NonNull
  public final TextView mStatusPay;
  @NonNull
  public final TextView orderYuan;
  /**
   * Protected so the subclass can write it; it stays null until setGoods runs, and a null bean
   * leaves the bound texts empty.
   */
  @Bindable
  protected OrderGoodsVosBean mGoods;

  /**
   * The subclass reads these views from its bindings array by fixed index, so the parameter order
   * here must match its order of casts.
   */
  protected ItemReturnGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mOrderBottomRel, TextView mOrderGoodsName, TextView mOrderListDate,
      RoundedImageView mOrderPic, TextView mOrderSalePrice, TextView mReturnState,
      TextView mStatusCancel, TextView mStatusPay, TextView orderYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderBottomRel = mOrderBottomRel;
    this.mOrderGoodsName = mOrderGoodsName;
    this.mOrderListDate = mOrderListDate;
    this.mOrderPic = mOrderPic;
    this.mOrderSalePrice = mOrderSalePrice;
    this.mReturnState = mReturnState;
    this.mStatusCancel = mStatusCancel;
    this.mStatusPay = mStatusPay;
    this.orderYuan = orderYuan;
  }

  /**
   * Implementations must store the bean in mGoods, since getGoods returns only that field.
   */
  public abstract void setGoods(@Nullable OrderGoodsVosBean goods);

  @Nullable
  public OrderGoodsVosBean getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReturnGoodsListBinding>inflateInternal(inflater, R.layout.item_return_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root comes back with no parent.
    return ViewDataBinding.<ItemReturnGoodsListBinding>inflateInternal(inflater, R.layout.item_return_goods_list, null, false, component);
  }

  public static ItemReturnGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from item_return_goods_list; the cast assumes the binding
    // found for that layout is of this type.
    return (ItemReturnGoodsListBinding)bind(component, view, R.layout.item_return_goods_list);
  }
}
