/*
 * Exposes the delivery_address_view layout as typed references to a CheckBox, an ImageView and
 * three TextViews, and holds one bindable FindUserAddressBean in mResult. Callers get an instance
 * through inflate, which builds a new view tree, or through bind, which wraps one already
 * inflated. The shorter overloads fill in DataBindingUtil's default component. setResult is left
 * to the concrete subclass, which stores the bean and schedules a rebind; getResult only returns
 * the stored value.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindUserAddressBean;

public abstract class DeliveryAddressViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDeliveryAddressSingle;

  @NonNull
  public final ImageView ivAddressChange;

  @NonNull
  public final TextView tvDeliveryAddressDefault;

  @NonNull
  public final TextView tvDeliveryAddressName;

  @NonNull
  public final TextView tvDeliveryAddressPhonenum;

  @Bindable
  protected FindUserAddressBean mResult;

  /**
   * The parameter order must match the order in which the subclass passes the views from its slot
   * array.
   */
  protected DeliveryAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDeliveryAddressSingle, ImageView ivAddressChange,
      TextView tvDeliveryAddressDefault, TextView tvDeliveryAddressName,
      TextView tvDeliveryAddressPhonenum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDeliveryAddressSingle = cbDeliveryAddressSingle;
    this.ivAddressChange = ivAddressChange;
    this.tvDeliveryAddressDefault = tvDeliveryAddressDefault;
    this.tvDeliveryAddressName = tvDeliveryAddressName;
    this.tvDeliveryAddressPhonenum = tvDeliveryAddressPhonenum;
  }

  /**
   * Null is allowed. Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setResult(@Nullable FindUserAddressBean result);

  @Nullable
  public FindUserAddressBean getResult() {
    // Returns the last value passed to setResult, which can be ahead of the screen until the
    // rebind runs.
    return mResult;
  }

  @NonNull
  public static DeliveryAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views join root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeliveryAddressViewBinding) ViewDataBinding.<DeliveryAddressViewBinding>inflateInternal(inflater, R.layout.delivery_address_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeliveryAddressViewBinding) ViewDataBinding.<DeliveryAddressViewBinding>inflateInternal(inflater, R.layout.delivery_address_view, null, false, component);
  }

  public static DeliveryAddressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryAddressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding, so the view is expected to come from
    // delivery_address_view.
    return (DeliveryAddressViewBinding)bind(component, view, R.layout.delivery_address_view);
  }
}
