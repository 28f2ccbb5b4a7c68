/*
 * Binds the customer_order_view layout to typed references for an ImageView and three TextViews,
 * with no bindable variables. The static inflate methods build a new view tree from the layout,
 * and bind wraps a view tree that was already inflated from it. The overloads that take no
 * component pass DataBindingUtil's default component. A concrete subclass supplies the four views
 * through the protected constructor.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class CustomerOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCustomerOrderImage;

  @NonNull
  public final TextView tvCustomerOrderNum;

  @NonNull
  public final TextView tvCustomerOrderState;

  @NonNull
  public final TextView tvCustomerOrderTime;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0 because it
   * observes no fields.
   */
  protected CustomerOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustomerOrderImage, TextView tvCustomerOrderNum, TextView tvCustomerOrderState,
      TextView tvCustomerOrderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomerOrderImage = ivCustomerOrderImage;
    this.tvCustomerOrderNum = tvCustomerOrderNum;
    this.tvCustomerOrderState = tvCustomerOrderState;
    this.tvCustomerOrderTime = tvCustomerOrderTime;
  }

  @NonNull
  public static CustomerOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomerOrderViewBinding) ViewDataBinding.<CustomerOrderViewBinding>inflateInternal(inflater, R.layout.customer_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomerOrderViewBinding) ViewDataBinding.<CustomerOrderViewBinding>inflateInternal(inflater, R.layout.customer_order_view, null, false, component);
  }

  public static CustomerOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerOrderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view is expected to come from
    // customer_order_view.
    return (CustomerOrderViewBinding)bind(component, view, R.layout.customer_order_view);
  }
}
