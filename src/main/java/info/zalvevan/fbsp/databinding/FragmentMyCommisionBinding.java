/*
 * Holds typed references to the views of the fragment_my_commision layout and to the two values
 * the layout can be bound to: a MyCommisionPresenter and a FindCommissionByCommissionStatus.
 * Callers get an instance from one of the static inflate or bind factories, then read the public
 * view fields directly. Each factory ends in ViewDataBinding's inflateInternal or bind with the
 * same layout resource. The setters for both bindable values are abstract, so a concrete subclass
 * decides how a new value is stored, and the getters here return the protected fields that
 * subclass writes.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.MyCommisionPresenter;
import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ptr.PtrScrollView;

/**
 * Every view field is final and assigned once in the constructor, so view references never change
 * for the life of a binding. Only mPresenter and mCommissionStatus can change after construction.
 */
public abstract class FragmentMyCommisionBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final Toolbar customToolbarId2;
  @NonNull
  public final ImageView ivZhuangshi;
  @NonNull
  public final LinearLayout llCommisionBar;
  @NonNull
  public final PtrScrollView ptrScrollCommision;
  @NonNull
  public final RelativeLayout rlCommisionBar1;
  @NonNull
  public final RelativeLayout rlCommisionBar2;
  @NonNull
  public final RelativeLayout rlCommisionBar3;
  @NonNull
  public final RelativeLayout rlCommisionBar4;
  @NonNull
  public final RelativeLayout rlCommisionBar5;
  @NonNull
  public final RelativeLayout rlCommisionBar6;
  @NonNull
  public final RelativeLayout rlCommisionHead;
  @NonNull
  public final RelativeLayout rlSingleLiveOrder;
  @NonNull
  public final HorizontalScrollView topLayout;
  @NonNull
  public final CommonButton tvAll2;
  @NonNull
  public final TextView tvAll3;
  @NonNull
  public final TextView tvAll4;
  @NonNull
  public final CommonButton tvAllTixian;
  @NonNull
  public final TextView tvCommisionBar1;
  @NonNull
  public final TextView tvCommisionBar2;
  @NonNull
  public final TextView tvCommisionBar3;
  @NonNull
  public final TextView tvCommisionBar4;
  @NonNull
  public final TextView tvCommisionBar5;
  @NonNull
  public final TextView tvCommisionBar6;
  @NonNull
  public final TextView tvCommisionPrice1;
  @NonNull
  public final TextView tvCommisionPrice2;
  @NonNull
  public final TextView tvCommisionPrice3;
  @NonNull
  public final TextView tvCommisionPrice4;
  @NonNull
  public final TextView tvCommisionPrice5;
  @NonNull
  public final TextView tvCommisionPrice6;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvGongji;
  @NonNull
  public final TextView tvKetixian;
  @NonNull
  public final TextView tvLiushi;
  @NonNull
  public final TextView tvOrderCustomer;
  @NonNull
  public final TextView tvOrderLive;
  @NonNull
  public final TextView tvOrderPartner;
  @NonNull
  public final TextView tvOrderPartnerCustomer;
  @NonNull
  public final TextView tvOrderTuijian;
  @NonNull
  public final TextView tvOrderXihuo;
  @NonNull
  public final TextView tvShouyi;
  @NonNull
  public final TextView tvSingleLiveOrder;
  @NonNull
  public final TextView tvTishi;
  @NonNull
  public final TextView tvTotalPrice;
  @NonNull
  public final TextView tvYitixian;
  @Bindable
  protected MyCommisionPresenter mPresenter;
  /**
   * Null until setCommissionStatus is called on a subclass. getCommissionStatus returns this field
   * as it stands, null included.
   */
  @Bindable
  protected FindCommissionByCommissionStatus mCommissionStatus;

  /**
   * Receives every view already found in the inflated hierarchy, in the same order as the field
   * list, and stores each in its final field. Many arguments share the TextView type, so swapping
   * two of them would still compile but wire the wrong views.
   */
  protected FragmentMyCommisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar customToolbarId2, ImageView ivZhuangshi, LinearLayout llCommisionBar,
      PtrScrollView ptrScrollCommision, RelativeLayout rlCommisionBar1,
      RelativeLayout rlCommisionBar2, RelativeLayout rlCommisionBar3,
      RelativeLayout rlCommisionBar4, RelativeLayout rlCommisionBar5,
      RelativeLayout rlCommisionBar6, RelativeLayout rlCommisionHead,
      RelativeLayout rlSingleLiveOrder, HorizontalScrollView topLayout, CommonButton tvAll2,
      TextView tvAll3, TextView tvAll4, CommonButton tvAllTixian, TextView tvCommisionBar1,
      TextView tvCommisionBar2, TextView tvCommisionBar3, TextView tvCommisionBar4,
      TextView tvCommisionBar5, TextView tvCommisionBar6, TextView tvCommisionPrice1,
      TextView tvCommisionPrice2, TextView tvCommisionPrice3, TextView tvCommisionPrice4,
      TextView tvCommisionPrice5, TextView tvCommisionPrice6, TextView tvDate, TextView tvGongji,
      TextView tvKetixian, TextView tvLiushi, TextView tvOrderCustomer, TextView tvOrderLive,
      TextView tvOrderPartner, TextView tvOrderPartnerCustomer, TextView tvOrderTuijian,
      TextView tvOrderXihuo, TextView tvShouyi, TextView tvSingleLiveOrder, TextView tvTishi,
      TextView tvTotalPrice, TextView tvYitixian) {
    // Java requires the base constructor to run first. The root view, the binding component and
    // the count of observed local fields go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbarId2 = customToolbarId2;
    this.ivZhuangshi = ivZhuangshi;
    this.llCommisionBar = llCommisionBar;
    this.ptrScrollCommision = ptrScrollCommision;
    this.rlCommisionBar1 = rlCommisionBar1;
    this.rlCommisionBar2 = rlCommisionBar2;
    this.rlCommisionBar3 = rlCommisionBar3;
    this.rlCommisionBar4 = rlCommisionBar4;
    this.rlCommisionBar5 = rlCommisionBar5;
    this.rlCommisionBar6 = rlCommisionBar6;
    this.rlCommisionHead = rlCommisionHead;
    this.rlSingleLiveOrder = rlSingleLiveOrder;
    this.topLayout = topLayout;
    this.tvAll2 = tvAll2;
    this.tvAll3 = tvAll3;
    this.tvAll4 = tvAll4;
    this.tvAllTixian = tvAllTixian;
    this.tvCommisionBar1 = tvCommisionBar1;
    this.tvCommisionBar2 = tvCommisionBar2;
    this.tvCommisionBar3 = tvCommisionBar3;
    this.tvCommisionBar4 = tvCommisionBar4;
    this.tvCommisionBar5 = tvCommisionBar5;
    this.tvCommisionBar6 = tvCommisionBar6;
    this.tvCommisionPrice1 = tvCommisionPrice1;
    this.tvCommisionPrice2 = tvCommisionPrice2;
    this.tvCommisionPrice3 = tvCommisionPrice3;
    this.tvCommisionPrice4 = tvCommisionPrice4;
    this.tvCommisionPrice5 = tvCommisionPrice5;
    this.tvCommisionPrice6 = tvCommisionPrice6;
    this.tvDate = tvDate;
    this.tvGongji = tvGongji;
    this.tvKetixian = tvKetixian;
    this.tvLiushi = tvLiushi;
    this.tvOrderCustomer = tvOrderCustomer;
    this.tvOrderLive = tvOrderLive;
    this.tvOrderPartner = tvOrderPartner;
    this.tvOrderPartnerCustomer = tvOrderPartnerCustomer;
    this.tvOrderTuijian = tvOrderTuijian;
    this.tvOrderXihuo = tvOrderXihuo;
    this.tvShouyi = tvShouyi;
    this.tvSingleLiveOrder = tvSingleLiveOrder;
    this.tvTishi = tvTishi;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYitixian = tvYitixian;
  }

  /**
   * Left abstract so the concrete binding decides how the presenter is recorded. Null is accepted,
   * and getPresenter returns whatever that implementation put in mPresenter.
   */
  public abstract void setPresenter(@Nullable MyCommisionPresenter presenter);

  @Nullable
  public MyCommisionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract for the same reason as setPresenter. A null value is allowed by the annotation and
   * reads back as null from getCommissionStatus.
   */
  public abstract void setCommissionStatus(@Nullable FindCommissionByCommissionStatus commissionStatus);

  @Nullable
  public FindCommissionByCommissionStatus getCommissionStatus() {
    return mCommissionStatus;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload, so
   * both paths inflate the same layout. As with LayoutInflater, root provides layout parameters
   * and becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static FragmentMyCommisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMyCommisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding created for R.layout.fragment_my_commision. The cast
    // depends on that layout being mapped to this binding type.
    return (FragmentMyCommisionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_commision, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and without attaching (see the null and false passed below), so the
   * caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentMyCommisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMyCommisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentMyCommisionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_commision, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static FragmentMyCommisionBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyCommisionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the base can create the binding for this specific layout. The result
    // is cast to this type.
    return (FragmentMyCommisionBinding)bind(bindingComponent, view, R.layout.fragment_my_commision);
  }
}
