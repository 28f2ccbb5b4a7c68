/*
 * Holds eleven views of the item_live_order_list layout and a bindable OrderDetail, and provides
 * static inflate and bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those name
 * R.layout.item_live_order_list for ViewDataBinding.inflateInternal or the inherited bind. Data
 * enters through setGoods, which ItemLiveOrderListBindingImpl implements by storing mGoods and
 * requesting a rebind. getGoods returns whatever was last stored.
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
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderDetail;

public abstract class ItemLiveOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView mOrderListDate;

  /**
   * An ImageView, unlike the neighbouring TextViews, so text methods do not apply.
   */
  @NonNull
  public final ImageView mOrderListDelete;

  @NonNull
  public final TextView mOrderListGoods;

  @NonNull
  public final TextView mOrderListInformation;

  @NonNull
  public final TextView mOrderListName;

  @NonNull
  public final RecyclerView mOrderListRecyclerView;

  @NonNull
  public final TextView mOrderListState;

  @NonNull
  public final TextView mStatusLiveAdd;

  /**
   * view, view1 and view2 are typed only as View, so code using them gets View methods and would
   * need a cast for more.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Holds the last OrderDetail given to setGoods and is null until then.
   */
  @Bindable
  protected OrderDetail mGoods;

  /**
   * Views are stored in parameter order. Six are TextViews and three are plain Views, so a
   * subclass that swaps two of the same type still compiles.
   */
  protected ItemLiveOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mOrderListDate, ImageView mOrderListDelete, TextView mOrderListGoods,
      TextView mOrderListInformation, TextView mOrderListName, RecyclerView mOrderListRecyclerView,
      TextView mOrderListState, TextView mStatusLiveAdd, View view, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderListDate = mOrderListDate;
    this.mOrderListDelete = mOrderListDelete;
    this.mOrderListGoods = mOrderListGoods;
    this.mOrderListInformation = mOrderListInformation;
    this.mOrderListName = mOrderListName;
    this.mOrderListRecyclerView = mOrderListRecyclerView;
    this.mOrderListState = mOrderListState;
    this.mStatusLiveAdd = mStatusLiveAdd;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Abstract here; the subclass stores the value and schedules a rebind, and null is accepted.
   */
  public abstract void setGoods(@Nullable OrderDetail Goods);

  @Nullable
  public OrderDetail getGoods() {
    // Returns the stored reference as is, not a copy.
    return mGoods;
  }

  @NonNull
  public static ItemLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout params and, with attachToRoot true, becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveOrderListBinding>inflateInternal(inflater, R.layout.item_live_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached and without container layout
    // params.
    return ViewDataBinding.<ItemLiveOrderListBinding>inflateInternal(inflater, R.layout.item_live_order_list, null, false, component);
  }

  public static ItemLiveOrderListBinding bind(@NonNull View view) {
    // For a view tree already inflated from item_live_order_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which layout the view belongs to.
    return bind(component, view, R.layout.item_live_order_list);
  }
}
