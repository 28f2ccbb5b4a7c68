/*
 * Declares the binding type for the item_order_goods_one layout. It exposes the layout's factory
 * price, picture, price and yuan views as final fields and holds a GoodsSaleDetail as the bindable
 * goods value. The static inflate methods create the layout, and the bind methods attach to a view
 * that is already inflated. Each one gets its instance through ViewDataBinding, and setGoods is
 * left to the concrete subclass.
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

import info.zalvevan.fbsp.model.GoodsSaleDetail;

public abstract class ItemOrderGoodsOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView mOrderFactoryPrice;

  @NonNull
  public final RoundedImageView mOrderPic;

  @NonNull
  public final TextView mOrderPrice;

  @NonNull
  public final TextView orderYuan;

  /**
   * The subclass's setGoods writes this field, and getGoods returns it as is, so it is null until
   * set.
   */
  @Bindable
  protected GoodsSaleDetail mGoods;

  /**
   * The subclass has already found the views, and this constructor only stores them.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected ItemOrderGoodsOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mOrderFactoryPrice, RoundedImageView mOrderPic, TextView mOrderPrice,
      TextView orderYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderFactoryPrice = mOrderFactoryPrice;
    this.mOrderPic = mOrderPic;
    this.mOrderPrice = mOrderPrice;
    this.orderYuan = orderYuan;
  }

  public abstract void setGoods(@Nullable GoodsSaleDetail Goods);

  @Nullable
  public GoodsSaleDetail getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemOrderGoodsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the new layout is added to
    // root; otherwise root only supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderGoodsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Creates the layout from item_order_goods_one and returns the binding for it, using the given
    // component.
    return (ItemOrderGoodsOneBinding)ViewDataBinding.<ItemOrderGoodsOneBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_order_goods_one, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOrderGoodsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderGoodsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return (ItemOrderGoodsOneBinding)ViewDataBinding.<ItemOrderGoodsOneBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_order_goods_one, null, false, bindingComponent);
  }

  public static ItemOrderGoodsOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderGoodsOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view by this layout's resource id, so the view should
    // come from item_order_goods_one.
    return (ItemOrderGoodsOneBinding)bind(bindingComponent, view, info.zalvevan.fbsp.R.layout.item_order_goods_one);
  }
}
