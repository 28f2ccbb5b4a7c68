/*
 * Holds typed handles to the two TextViews of the my_customer_top_view layout and the static
 * factories that create a binding for it. The binding exposes no model variable or setter, so
 * callers set the texts directly through tvDescribe and tvNum after inflate or bind returns.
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

import info.zalvevan.fbsp.R;

public abstract class MyCustomerTopViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNum;

  /**
   * Both TextView parameters share a type, so swapping them would compile yet cross the handles.
   */
  protected MyCustomerTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescribe, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescribe = tvDescribe;
    this.tvNum = tvNum;
  }

  @NonNull
  public static MyCustomerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root
    // view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCustomerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCustomerTopViewBinding>inflateInternal(inflater, R.layout.my_customer_top_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyCustomerTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCustomerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<MyCustomerTopViewBinding>inflateInternal(inflater, R.layout.my_customer_top_view, null, false, component);
  }

  public static MyCustomerTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCustomerTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of my_customer_top_view, since the lookup is keyed by that layout
    // id.
    return (MyCustomerTopViewBinding)bind(component, view, R.layout.my_customer_top_view);
  }
}
