/*
 * Declares the two public text views and the partner variable of the switch_partner_view layout
 * binding, plus static factories that produce one. The inflate overloads build
 * R.layout.switch_partner_view through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setPartnerList is left to subclasses, and getPartnerList
 * returns whatever they stored in mPartnerList.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.SwitchPartner;

public abstract class SwitchPartnerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerPhone;

  @Bindable
  protected SwitchPartner mPartnerList;

  protected SwitchPartnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPartnerName, TextView tvPartnerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerPhone = tvPartnerPhone;
  }

  public abstract void setPartnerList(@Nullable SwitchPartner partnerList);

  @Nullable
  public SwitchPartner getPartnerList() {
    return mPartnerList;
  }

  @NonNull
  public static SwitchPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SwitchPartnerViewBinding>inflateInternal(inflater, R.layout.switch_partner_view, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchPartnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is attached nowhere.
    return ViewDataBinding.<SwitchPartnerViewBinding>inflateInternal(inflater, R.layout.switch_partner_view, null, false, component);
  }

  public static SwitchPartnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchPartnerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (SwitchPartnerViewBinding)bind(component, view, R.layout.switch_partner_view);
  }
}
