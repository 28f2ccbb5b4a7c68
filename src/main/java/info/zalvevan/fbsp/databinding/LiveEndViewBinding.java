/*
 * Binding base for live_end_view, exposing an ImageView and two CommonButton views. It also holds
 * three bindable strings: time, personCount and goodsCount. Each string has an abstract setter for
 * a subclass to implement and a getter that reads the protected field. The static inflate and bind
 * methods pass R.layout.live_end_view to ViewDataBinding and use DataBindingUtil's default
 * component when none is given.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.CommonButton;

public abstract class LiveEndViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView beijing;
  @NonNull
  public final CommonButton liveEndBack;
  @NonNull
  public final CommonButton liveToOrder;
  /**
   * All three strings remain null until their setters run.
   */
  @Bindable
  protected String mTime;
  @Bindable
  protected String mPersonCount;
  @Bindable
  protected String mGoodsCount;

  /**
   * The views are received already looked up and are then fixed for the life of the binding.
   */
  protected LiveEndViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView beijing, CommonButton liveEndBack, CommonButton liveToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beijing = beijing;
    this.liveEndBack = liveEndBack;
    this.liveToOrder = liveToOrder;
  }

  /**
   * Implementations store the value in mTime, since getTime reads only that field.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Must write mPersonCount for getPersonCount to see the value.
   */
  public abstract void setPersonCount(@Nullable String personCount);

  @Nullable
  public String getPersonCount() {
    return mPersonCount;
  }

  /**
   * Must write mGoodsCount for getGoodsCount to see the value.
   */
  public abstract void setGoodsCount(@Nullable String goodsCount);

  @Nullable
  public String getGoodsCount() {
    return mGoodsCount;
  }

  @NonNull
  public static LiveEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEndViewBinding>inflateInternal(inflater, R.layout.live_end_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<LiveEndViewBinding>inflateInternal(inflater, R.layout.live_end_view, null, false, component);
  }

  public static LiveEndViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEndViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from live_end_view; the cast assumes the binding for that layout
    // is of this type.
    return (LiveEndViewBinding)bind(component, view, R.layout.live_end_view);
  }
}
