/*
 * Declares the binding type for the item_return_goods layout. Final fields hold its name, date,
 * sale price and return state text views, a rounded picture view and the yuan view, and an
 * OrderGoodsVosBean is the bindable goods value. inflate builds the layout and bind wraps an
 * existing view, each through ViewDataBinding, which picks the concrete subclass. setGoods is
 * implemented there.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public abstract class ItemReturnGoodsBinding extends ViewDataBinding {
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
  public final TextView orderYuan;

  /**
   * The subclass's setGoods assigns this field, and getGoods returns it unchanged, so it is null
   * before any goods are set.
   */
  @Bindable
  protected OrderGoodsVosBean mGoods;

  /**
   * Stores the views in the order the subclass passes them. Five of the six parameters are
   * TextViews, so a swapped argument would still compile.
   */
  protected ItemReturnGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mOrderGoodsName, TextView mOrderListDate, RoundedImageView mOrderPic,
      TextView mOrderSalePrice, TextView mReturnState, TextView orderYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderGoodsName = mOrderGoodsName;
    this.mOrderListDate = mOrderListDate;
    this.mOrderPic = mOrderPic;
    this.mOrderSalePrice = mOrderSalePrice;
    this.mReturnState = mReturnState;
    this.orderYuan = orderYuan;
  }

  public abstract void setGoods(@Nullable OrderGoodsVosBean Goods);

  @Nullable
  public OrderGoodsVosBean getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Creates the view tree from item_return_goods and returns its binding with the given
    // component.
    return (ItemReturnGoodsBinding)ViewDataBinding.<ItemReturnGoodsBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_return_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and false, so the root view comes back detached.
    return (ItemReturnGoodsBinding)ViewDataBinding.<ItemReturnGoodsBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_return_goods, null, false, bindingComponent);
  }

  public static ItemReturnGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnGoodsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated, looked up by the item_return_goods layout id.
    return (ItemReturnGoodsBinding)bind(bindingComponent, view, info.zalvevan.fbsp.R.layout.item_return_goods);
  }
}
