/*
 * Declares the six views of the user_promotion_view layout as public final fields: a rounded
 * picture, four text views and a plain View. Static factories inflate that layout or wrap a view
 * that is already inflated in this binding type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked deprecated.
 * No bindable variable is declared, so callers set content on the views directly.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;

public abstract class UserPromotionViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivUserPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  protected UserPromotionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivUserPic, TextView tvDesc, TextView tvDetail, TextView tvTime,
      TextView tvTitle, View viewLine) {
    // _localFieldCount tells the base class how many observed local fields the concrete binding
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserPic = ivUserPic;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static UserPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses this same layout id, so each one yields a binding for
    // user_promotion_view.
    return ViewDataBinding.<UserPromotionViewBinding>inflateInternal(inflater, R.layout.user_promotion_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserPromotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached.
    return ViewDataBinding.<UserPromotionViewBinding>inflateInternal(inflater, R.layout.user_promotion_view, null, false, component);
  }

  public static UserPromotionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPromotionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding found for view under this layout id to be of this type.
    return (UserPromotionViewBinding)bind(component, view, R.layout.user_promotion_view);
  }
}
