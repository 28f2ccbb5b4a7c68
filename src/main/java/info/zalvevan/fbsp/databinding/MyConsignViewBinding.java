/*
 * Declares typed handles to the views of the my_consign_view layout, one bindable GoodsSaleDetail,
 * and the static entry points that create a binding for that layout. The inflate and bind
 * overloads end in ViewDataBinding with the default binding component, and it builds the concrete
 * subclass. That subclass passes each located view to the protected constructor here and
 * implements setGoods to store the model and schedule a rebind. Every view field is final, so the
 * handles are fixed at construction and stay valid for the life of the binding.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public abstract class MyConsignViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCollectionImage;

  @NonNull
  public final LinearLayout llCollectionButton;

  @NonNull
  public final LinearLayout llCollectionPrice;

  @NonNull
  public final ImageView mCollectionItemCbx;

  @NonNull
  public final TextView mCollectionItemConform;

  @NonNull
  public final TextView mCollectionItemPrice;

  @NonNull
  public final TextView mCollectionItemPrice1;

  @NonNull
  public final TextView mCollectionItemShopping;

  @NonNull
  public final TextView mCollectionItemSoled;

  @NonNull
  public final TextView tvCollectionDescribe;

  @Bindable
  protected GoodsSaleDetail mGoods;

  /**
   * Arguments arrive in this fixed order from the subclass; because most are TextViews, swapping
   * two would still compile but point handles at the wrong views.
   */
  protected MyConsignViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCollectionImage, LinearLayout llCollectionButton,
      LinearLayout llCollectionPrice, ImageView mCollectionItemCbx, TextView mCollectionItemConform,
      TextView mCollectionItemPrice, TextView mCollectionItemPrice1,
      TextView mCollectionItemShopping, TextView mCollectionItemSoled,
      TextView tvCollectionDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectionImage = ivCollectionImage;
    this.llCollectionButton = llCollectionButton;
    this.llCollectionPrice = llCollectionPrice;
    this.mCollectionItemCbx = mCollectionItemCbx;
    this.mCollectionItemConform = mCollectionItemConform;
    this.mCollectionItemPrice = mCollectionItemPrice;
    this.mCollectionItemPrice1 = mCollectionItemPrice1;
    this.mCollectionItemShopping = mCollectionItemShopping;
    this.mCollectionItemSoled = mCollectionItemSoled;
    this.tvCollectionDescribe = tvCollectionDescribe;
  }

  /**
   * Accepts null, in which case the bound expressions see no goods.
   */
  public abstract void setGoods(@Nullable GoodsSaleDetail goods);

  @Nullable
  public GoodsSaleDetail getGoods() {
    // Null until setGoods is first called.
    return mGoods;
  }

  @NonNull
  public static MyConsignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyConsignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyConsignViewBinding>inflateInternal(inflater, R.layout.my_consign_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyConsignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyConsignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one and is left
    // unattached.
    return ViewDataBinding.<MyConsignViewBinding>inflateInternal(inflater, R.layout.my_consign_view, null, false, component);
  }

  public static MyConsignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyConsignViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the view must come from my_consign_view; the result is
    // cast down from ViewDataBinding.
    return (MyConsignViewBinding)bind(component, view, R.layout.my_consign_view);
  }
}
