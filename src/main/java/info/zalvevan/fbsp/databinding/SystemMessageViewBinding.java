/*
 * Declares the five views of the system_message_view layout, one picture and four text views, as
 * public final fields, with static factories that produce a binding for them. inflate creates the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The class
 * declares no bindable variable, so callers set content on these views directly.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class SystemMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessagePic;

  @NonNull
  public final TextView tvMessageDesc;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  protected SystemMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessagePic, TextView tvMessageDesc, TextView tvMessageDetail,
      TextView tvMessageTime, TextView tvMessageTitle) {
    // The views are assigned only here and are final, so a binding always refers to the views it
    // was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessagePic = ivMessagePic;
    this.tvMessageDesc = tvMessageDesc;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @NonNull
  public static SystemMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SystemMessageViewBinding>inflateInternal(inflater, R.layout.system_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static SystemMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<SystemMessageViewBinding>inflateInternal(inflater, R.layout.system_message_view, null, false, component);
  }

  public static SystemMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (SystemMessageViewBinding)bind(component, view, R.layout.system_message_view);
  }
}
