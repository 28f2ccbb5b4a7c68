/*
 * Holds typed references to the views of the fragment_my_commision_order layout, including a
 * PtrRecyclerView and a BaseRelativeLayout, plus one bindable MyCommisionOrderPresenter. The
 * static inflate and bind factories each end in ViewDataBinding's inflateInternal or bind with
 * that layout id. Callers then use the public final view fields directly. The presenter setter is
 * abstract, so a concrete subclass stores the value that getPresenter returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class FragmentMyCommisionOrderBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final Toolbar customToolbarId3;
  @NonNull
  public final LinearLayout llMyCommisionTab;
  @NonNull
  public final PtrRecyclerView rcvMyCommision;
  @NonNull
  public final BaseRelativeLayout rlBaseLoading;
  @NonNull
  public final HorizontalScrollView topScroll;
  @NonNull
  public final TextView tvKetixian1;
  @NonNull
  public final TextView tvLiushi1;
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
  public final TextView tvShouyi1;
  @NonNull
  public final TextView tvYitixian1;
  @Bindable
  protected MyCommisionOrderPresenter mPresenter;

  /**
   * Takes the views positionally in field order and stores each once. _localFieldCount goes
   * straight to the base as its count of observed local fields.
   */
  protected FragmentMyCommisionOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar customToolbarId3, LinearLayout llMyCommisionTab,
      PtrRecyclerView rcvMyCommision, BaseRelativeLayout rlBaseLoading,
      HorizontalScrollView topScroll, TextView tvKetixian1, TextView tvLiushi1,
      TextView tvOrderCustomer, TextView tvOrderLive, TextView tvOrderPartner,
      TextView tvOrderPartnerCustomer, TextView tvOrderTuijian, TextView tvOrderXihuo,
      TextView tvShouyi1, TextView tvYitixian1) {
    // The base constructor must run first, receiving the root view, binding component and field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbarId3 = customToolbarId3;
    this.llMyCommisionTab = llMyCommisionTab;
    this.rcvMyCommision = rcvMyCommision;
    this.rlBaseLoading = rlBaseLoading;
    this.topScroll = topScroll;
    this.tvKetixian1 = tvKetixian1;
    this.tvLiushi1 = tvLiushi1;
    this.tvOrderCustomer = tvOrderCustomer;
    this.tvOrderLive = tvOrderLive;
    this.tvOrderPartner = tvOrderPartner;
    this.tvOrderPartnerCustomer = tvOrderPartnerCustomer;
    this.tvOrderTuijian = tvOrderTuijian;
    this.tvOrderXihuo = tvOrderXihuo;
    this.tvShouyi1 = tvShouyi1;
    this.tvYitixian1 = tvYitixian1;
  }

  /**
   * Abstract so the concrete binding decides how the presenter is recorded. Null is accepted and
   * reads back as null from getPresenter.
   */
  public abstract void setPresenter(@Nullable MyCommisionOrderPresenter presenter);

  @Nullable
  public MyCommisionOrderPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMyCommisionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMyCommisionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMyCommisionOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_commision_order, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with a null parent and attachToRoot false (see below), so the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static FragmentMyCommisionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentMyCommisionOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentMyCommisionOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_commision_order, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMyCommisionOrderBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyCommisionOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the base creates the binding for this layout. The result is cast to
    // this type.
    return (FragmentMyCommisionOrderBinding)bind(bindingComponent, view, R.layout.fragment_my_commision_order);
  }
}
