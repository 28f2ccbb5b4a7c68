/*
 * Declares typed handles to the views of the my_customer_bottom_view layout, one bindable
 * FindByCustomers, and the static factories that inflate or bind that layout. Every factory ends
 * in ViewDataBinding, which builds the concrete subclass. That subclass locates the eighteen
 * views, passes them to the protected constructor in its parameter order, and implements
 * setFindByCustomers to store the record and schedule a rebind. Callers read the views through the
 * final fields and the record through getFindByCustomers.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindByCustomers;

public abstract class MyCustomerBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHuoyue;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCheckCustomerOrder;

  @NonNull
  public final TextView tvDeleteCustomer;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvLoginNum;

  @NonNull
  public final TextView tvLoginNumTip;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumTip;

  @NonNull
  public final TextView tvRegistTime;

  @NonNull
  public final TextView tvTuiguangNum;

  @NonNull
  public final TextView tvWechatNum;

  @Bindable
  protected FindByCustomers mFindByCustomers;

  /**
   * Thirteen of the eighteen view parameters are TextViews, so an argument out of order would
   * still compile but wire a handle to the wrong view.
   */
  protected MyCustomerBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHuoyue, RoundedImageView ivUserHeader, RelativeLayout rlName,
      RelativeLayout rlUserHeader, RelativeLayout rlUserInfo, TextView tvCheckCustomerOrder,
      TextView tvDeleteCustomer, TextView tvEditOrder, TextView tvLoginNum, TextView tvLoginNumTip,
      TextView tvLoginTime, TextView tvName, TextView tvNameTip, TextView tvPhoneNum,
      TextView tvPhoneNumTip, TextView tvRegistTime, TextView tvTuiguangNum, TextView tvWechatNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHuoyue = ivHuoyue;
    this.ivUserHeader = ivUserHeader;
    this.rlName = rlName;
    this.rlUserHeader = rlUserHeader;
    this.rlUserInfo = rlUserInfo;
    this.tvCheckCustomerOrder = tvCheckCustomerOrder;
    this.tvDeleteCustomer = tvDeleteCustomer;
    this.tvEditOrder = tvEditOrder;
    this.tvLoginNum = tvLoginNum;
    this.tvLoginNumTip = tvLoginNumTip;
    this.tvLoginTime = tvLoginTime;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumTip = tvPhoneNumTip;
    this.tvRegistTime = tvRegistTime;
    this.tvTuiguangNum = tvTuiguangNum;
    this.tvWechatNum = tvWechatNum;
  }

  /**
   * Null is accepted; the subclass then reads no fields from the record.
   */
  public abstract void setFindByCustomers(@Nullable FindByCustomers findByCustomers);

  @Nullable
  public FindByCustomers getFindByCustomers() {
    // Null until the setter is first called.
    return mFindByCustomers;
  }

  @NonNull
  public static MyCustomerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCustomerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCustomerBottomViewBinding>inflateInternal(inflater, R.layout.my_customer_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyCustomerBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without a parent's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCustomerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCustomerBottomViewBinding>inflateInternal(inflater, R.layout.my_customer_bottom_view, null, false, component);
  }

  public static MyCustomerBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCustomerBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout id, so the view must be the root of my_customer_bottom_view.
    return (MyCustomerBottomViewBinding)bind(component, view, R.layout.my_customer_bottom_view);
  }
}
