/*
 * Binding base for the item_select_nation layout, holding one SelectNationBean model and exposing
 * no view fields. Its inflate and bind methods all pass R.layout.item_select_nation to
 * ViewDataBinding and use DataBindingUtil's default component when none is given. setModel is left
 * to a subclass, which must store the bean in mModel for getModel to return it.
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

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.SelectNationBean;

public abstract class ItemSelectNationBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; protected so the subclass can assign it.
   */
  @Bindable
  protected SelectNationBean mModel;

  /**
   * Takes no views, because the layout's bound views are kept private in the subclass.
   */
  protected ItemSelectNationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable SelectNationBean model);

  @Nullable
  public SelectNationBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSelectNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectNationBinding>inflateInternal(inflater, R.layout.item_select_nation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ItemSelectNationBinding>inflateInternal(inflater, R.layout.item_select_nation, null, false, component);
  }

  public static ItemSelectNationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectNationBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_select_nation; the cast assumes the binding for that
    // layout is of this type.
    return (ItemSelectNationBinding)bind(component, view, R.layout.item_select_nation);
  }
}
