/*
 * Declares the binding type for the item_order_search layout. It exposes the date, goods, live and
 * state text views, a RecyclerView and three plain views as final fields, and it holds an
 * OrderDetail as the bindable goods value. The static inflate methods create the layout and the
 * bind methods wrap an existing view, both through ViewDataBinding, which returns the concrete
 * subclass. That subclass supplies setGoods.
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
import android.widget.TextView;

import info.zalvevan.fbsp.model.OrderDetail;

public abstract class ItemOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView mOrderListDate;

  @NonNull
  public final TextView mOrderListGoods;

  @NonNull
  public final TextView mOrderListLive;

  /**
   * The view is handed over as found in the layout. This type sets no adapter or layout manager on
   * it, so that is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView mOrderListRecyclerView;

  @NonNull
  public final TextView mOrderListState;

  /**
   * view, view1 and view2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The subclass's setGoods sets this field, and getGoods returns it unchanged, so it is null
   * until then.
   */
  @Bindable
  protected OrderDetail mGoods;

  /**
   * The argument order must match the subclass's super call. Several parameters share the TextView
   * type, so a swapped argument would still compile.
   */
  protected ItemOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mOrderListDate, TextView mOrderListGoods, TextView mOrderListLive,
      RecyclerView mOrderListRecyclerView, TextView mOrderListState, View view, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOrderListDate = mOrderListDate;
    this.mOrderListGoods = mOrderListGoods;
    this.mOrderListLive = mOrderListLive;
    this.mOrderListRecyclerView = mOrderListRecyclerView;
    this.mOrderListState = mOrderListState;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setGoods(@Nullable OrderDetail Goods);

  @Nullable
  public OrderDetail getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new layout is added to root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemOrderSearchBinding)ViewDataBinding.<ItemOrderSearchBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_order_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is detached.
    return (ItemOrderSearchBinding)ViewDataBinding.<ItemOrderSearchBinding>inflateInternal(inflater, info.zalvevan.fbsp.R.layout.item_order_search, null, false, bindingComponent);
  }

  public static ItemOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_order_search, found by that layout's resource id.
    return (ItemOrderSearchBinding)bind(bindingComponent, view, info.zalvevan.fbsp.R.layout.item_order_search);
  }
}
