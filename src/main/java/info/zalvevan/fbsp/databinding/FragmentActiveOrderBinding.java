/*
 * Wraps the fragment_active_order layout. It exposes thirteen typed view references, including a
 * CommonButton and a RoundedImageView, plus one bindable GoodsSaleDetail held in mGoods. Callers
 * get an instance through inflate, which builds a new view tree, or through bind, which wraps an
 * existing one. The overloads that take no component use DataBindingUtil's default. setGoods is
 * implemented by the concrete subclass, which stores the bean and requests a rebind that refreshes
 * the name and price text; getGoods returns the stored value.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.view.CommonButton;

public abstract class FragmentActiveOrderBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton liveCommitOrder;

  @NonNull
  public final TextView liveGoodsAddressDetail;

  @NonNull
  public final TextView liveGoodsAddressName;

  @NonNull
  public final TextView liveGoodsAddressPhone;

  @NonNull
  public final ImageView liveHonglan;

  @NonNull
  public final RelativeLayout liveOrderAddressLayout;

  @NonNull
  public final RoundedImageView liveOrderGoodsImage;

  @NonNull
  public final RelativeLayout liveOrderGoodsLayout;

  @NonNull
  public final TextView liveOrderGoodsTitle;

  @NonNull
  public final LinearLayout liveOrderNoAddress;

  @NonNull
  public final TextView liveOrderPay;

  @NonNull
  public final TextView liveOrderTip;

  @NonNull
  public final LinearLayout liveOrderToPay;

  @Bindable
  protected GoodsSaleDetail mGoods;

  /**
   * Parameters are in the same alphabetical order as the fields. The subclass takes each one from
   * a different slot of its view array, so this order must match its call.
   */
  protected FragmentActiveOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton liveCommitOrder, TextView liveGoodsAddressDetail, TextView liveGoodsAddressName,
      TextView liveGoodsAddressPhone, ImageView liveHonglan, RelativeLayout liveOrderAddressLayout,
      RoundedImageView liveOrderGoodsImage, RelativeLayout liveOrderGoodsLayout,
      TextView liveOrderGoodsTitle, LinearLayout liveOrderNoAddress, TextView liveOrderPay,
      TextView liveOrderTip, LinearLayout liveOrderToPay) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveCommitOrder = liveCommitOrder;
    this.liveGoodsAddressDetail = liveGoodsAddressDetail;
    this.liveGoodsAddressName = liveGoodsAddressName;
    this.liveGoodsAddressPhone = liveGoodsAddressPhone;
    this.liveHonglan = liveHonglan;
    this.liveOrderAddressLayout = liveOrderAddressLayout;
    this.liveOrderGoodsImage = liveOrderGoodsImage;
    this.liveOrderGoodsLayout = liveOrderGoodsLayout;
    this.liveOrderGoodsTitle = liveOrderGoodsTitle;
    this.liveOrderNoAddress = liveOrderNoAddress;
    this.liveOrderPay = liveOrderPay;
    this.liveOrderTip = liveOrderTip;
    this.liveOrderToPay = liveOrderToPay;
  }

  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentActiveOrderBinding) ViewDataBinding.<FragmentActiveOrderBinding>inflateInternal(inflater, R.layout.fragment_active_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentActiveOrderBinding) ViewDataBinding.<FragmentActiveOrderBinding>inflateInternal(inflater, R.layout.fragment_active_order, null, false, component);
  }

  public static FragmentActiveOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding, so the view is expected to come from
    // fragment_active_order.
    return (FragmentActiveOrderBinding)bind(component, view, R.layout.fragment_active_order);
  }

  /**
   * Null is allowed. Implementations store the bean and request a rebind.
   */
  public abstract void setGoods(@Nullable GoodsSaleDetail goods);

  @Nullable
  public GoodsSaleDetail getGoods() {
    // May be ahead of what is on screen until the pending rebind runs.
    return mGoods;
  }
}
