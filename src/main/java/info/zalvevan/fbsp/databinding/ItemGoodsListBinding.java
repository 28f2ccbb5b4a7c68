/*
 * Holds the five views of the item_goods_list layout plus a bindable GoodsSaleDetail, and offers
 * static inflate and bind entry points for that layout. Overloads without a component forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent(). Those pass
 * R.layout.item_goods_list to ViewDataBinding.inflateInternal or to the inherited bind. Callers
 * hand data in through setGoods, which a subclass such as ItemGoodsListBindingImpl implements to
 * store mGoods and schedule a rebind.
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
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public abstract class ItemGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mGoodsItemPic;

  @NonNull
  public final TextView mOrderFactoryPrice;

  @NonNull
  public final TextView mOrderPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yuan;

  /**
   * Written only by the subclass's setGoods and null until its first call. getGoods reads it back
   * as the same reference.
   */
  @Bindable
  protected GoodsSaleDetail mGoods;

  /**
   * Views are stored in parameter order. title, yuan and the two price fields are all TextViews,
   * so a subclass passing them in the wrong order would still compile.
   */
  protected ItemGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mGoodsItemPic, TextView mOrderFactoryPrice, TextView mOrderPrice,
      TextView title, TextView yuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGoodsItemPic = mGoodsItemPic;
    this.mOrderFactoryPrice = mOrderFactoryPrice;
    this.mOrderPrice = mOrderPrice;
    this.title = title;
    this.yuan = yuan;
  }

  /**
   * Abstract so the subclass can pair storing the value with its dirty-flag update; null is
   * accepted.
   */
  public abstract void setGoods(@Nullable GoodsSaleDetail Goods);

  @Nullable
  public GoodsSaleDetail getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout params and, if attachToRoot is
    // true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsListBinding>inflateInternal(inflater, R.layout.item_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and has no container layout
    // params.
    return ViewDataBinding.<ItemGoodsListBinding>inflateInternal(inflater, R.layout.item_goods_list, null, false, component);
  }

  public static ItemGoodsListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_goods_list without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which layout the view should match.
    return bind(component, view, R.layout.item_goods_list);
  }
}
