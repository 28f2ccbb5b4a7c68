/*
 * Typed access to the item_store_itself layout, which has a CheckBox and two TextViews, plus the
 * StoreListVoListBean being shown. The static inflate and bind methods pass
 * R.layout.item_store_itself to ViewDataBinding and use DataBindingUtil's default component when
 * none is supplied. setResult is abstract. The subclass stores the bean in mResult and schedules a
 * rebind that fills the store name, phone and address views.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.StoreListVoListBean;

public abstract class ItemStoreItselfBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox mItemAddressSingle;
  @NonNull
  public final TextView tvDeliveryAddressName;
  @NonNull
  public final TextView tvDeliveryAddressPhonenum;
  @Bindable
  protected StoreListVoListBean mResult;

  /**
   * The subclass passes these views in from bindings slots 4, 1 and 2 in this parameter order,
   * which must stay in step with its casts.
   */
  protected ItemStoreItselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox mItemAddressSingle, TextView tvDeliveryAddressName,
      TextView tvDeliveryAddressPhonenum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mItemAddressSingle = mItemAddressSingle;
    this.tvDeliveryAddressName = tvDeliveryAddressName;
    this.tvDeliveryAddressPhonenum = tvDeliveryAddressPhonenum;
  }

  /**
   * Implementations must write the bean to mResult, because getResult reads only that field.
   */
  public abstract void setResult(@Nullable StoreListVoListBean result);

  @Nullable
  public StoreListVoListBean getResult() {
    return mResult;
  }

  @NonNull
  public static ItemStoreItselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreItselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreItselfBinding>inflateInternal(inflater, R.layout.item_store_itself, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreItselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreItselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a root with no parent.
    return ViewDataBinding.<ItemStoreItselfBinding>inflateInternal(inflater, R.layout.item_store_itself, null, false, component);
  }

  public static ItemStoreItselfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreItselfBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_store_itself; the cast assumes the binding for that
    // layout is of this type.
    return (ItemStoreItselfBinding)bind(component, view, R.layout.item_store_itself);
  }
}
