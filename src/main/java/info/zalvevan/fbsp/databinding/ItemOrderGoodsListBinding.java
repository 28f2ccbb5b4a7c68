/*
 * Holds six views of the item_order_goods_list layout and a bindable OrderGoodsVosBean, and
 * provides static inflate and bind entry points for that layout. Overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those pass
 * R.layout.item_order_goods_list to ViewDataBinding.inflateInternal or to the inherited bind. Data
 * arrives through the abstract setGoods, which a subclass must implement, and getGoods hands back
 * the stored mGoods.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public abstract class ItemOrderGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView mOrderFactoryPrice;

  @NonNull
  public final TextView mOrderGoodsName;

  /**
   * The picture is a RoundedImageView from the makeramen library; the other five views are
   * TextViews.
   */
  @NonNull
  public final RoundedImageView mOrderPic;

  @NonNull
  public final TextView mOrderReturnRequest;

  @NonNull
  public final TextView mOrderSalePrice;

  @NonNull
  public final TextView orderYuan;

  /**
   * Set only through a subclass's setGoods and null until the first call.
   */
  @Bindable
  protected OrderGoodsVosBean mGoods;

  /**
   * Views are stored in parameter order. Five are TextViews, so a subclass swapping two of them
   * would still compile and show text in the wrong place.
   */
  protected ItemOrderGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mOrderFactoryPrice, TextView mOrderGoodsName, RoundedImageView mOrderPic,
      TextView mOrderReturnRequest, TextView mOrderSalePrice, TextView orderYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderFactoryPrice = mOrderFactoryPrice;
    this.mOrderGoodsName = mOrderGoodsName;
    this.mOrderPic = mOrderPic;
    this.mOrderReturnRequest = mOrderReturnRequest;
    this.mOrderSalePrice = mOrderSalePrice;
    this.orderYuan = orderYuan;
  }

  /**
   * Abstract here; the annotation allows null.
   */
  public abstract void setGoods(@Nullable OrderGoodsVosBean Goods);

  @Nullable
  public OrderGoodsVosBean getGoods() {
    // Returns the stored reference, not a copy, and null before any setGoods.
    return mGoods;
  }

  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params and, with attachToRoot true, becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths name the same layout id; changing one without the other would make the
    // overloads disagree.
    return ViewDataBinding.<ItemOrderGoodsListBinding>inflateInternal(inflater, R.layout.item_order_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached and has no container layout
    // params.
    return ViewDataBinding.<ItemOrderGoodsListBinding>inflateInternal(inflater, R.layout.item_order_goods_list, null, false, component);
  }

  public static ItemOrderGoodsListBinding bind(@NonNull View view) {
    // For a view already inflated from item_order_goods_list, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which layout the view should match; component may be
    // null.
    return bind(component, view, R.layout.item_order_goods_list);
  }
}
