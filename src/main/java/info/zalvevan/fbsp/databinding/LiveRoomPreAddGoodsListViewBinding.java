/*
 * Binds the live_room_pre_add_goods_list_view layout to typed view fields and a bindable
 * presenter. Callers obtain an instance through one of the static inflate or bind factories, then
 * hand it a presenter through setPresenter. Every factory passes the same layout resource id to
 * ViewDataBinding, which builds the concrete subclass that fills the final view fields and
 * implements the setter.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Abstract because only the concrete subclass knows how views are located and how presenter
 * changes reach them; this class holds the view fields and the factories.
 */
public abstract class LiveRoomPreAddGoodsListViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final CommonButton btnLiveHostSearch;
  @NonNull
  public final LinearLayout nothing;
  @NonNull
  public final ImageView ptrLivePreRoomAddGoodsBack;
  @NonNull
  public final PtrRecyclerView ptrLivePreRoomAddGoodsList;
  @NonNull
  public final EditText ptrLivePreRoomAddGoodsSearch;
  @NonNull
  public final LinearLayout roomName;
  /**
   * Bindable so property-change notifications can target it; only the subclass setter writes it,
   * and getPresenter returns null until a presenter is set.
   */
  @Bindable
  protected HostAddGoodsListPresenter mPresenter;

  /**
   * The local field count tells the base class how many observable objects it tracks. The views
   * arrive once, already located, and stay fixed in final fields for the binding's lifetime.
   */
  protected LiveRoomPreAddGoodsListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnLiveHostSearch, LinearLayout nothing,
      ImageView ptrLivePreRoomAddGoodsBack, PtrRecyclerView ptrLivePreRoomAddGoodsList,
      EditText ptrLivePreRoomAddGoodsSearch, LinearLayout roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveHostSearch = btnLiveHostSearch;
    this.nothing = nothing;
    this.ptrLivePreRoomAddGoodsBack = ptrLivePreRoomAddGoodsBack;
    this.ptrLivePreRoomAddGoodsList = ptrLivePreRoomAddGoodsList;
    this.ptrLivePreRoomAddGoodsSearch = ptrLivePreRoomAddGoodsSearch;
    this.roomName = roomName;
  }

  /**
   * The implementation must store the presenter in mPresenter and schedule a rebind; null is
   * accepted and clears it.
   */
  public abstract void setPresenter(@Nullable HostAddGoodsListPresenter presenter);

  @Nullable
  public HostAddGoodsListPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; root and attachToRoot have their LayoutInflater meaning,
   * so root may be null only when attachToRoot is false.
   */
  @NonNull
  public static LiveRoomPreAddGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static LiveRoomPreAddGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRoomPreAddGoodsListViewBinding>inflateInternal(inflater, R.layout.live_room_pre_add_goods_list_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static LiveRoomPreAddGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomPreAddGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveRoomPreAddGoodsListViewBinding>inflateInternal(inflater, R.layout.live_room_pre_add_goods_list_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of this same layout, because
   * the layout id passed on decides which binding is built.
   */
  public static LiveRoomPreAddGoodsListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomPreAddGoodsListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiveRoomPreAddGoodsListViewBinding)bind(component, view, R.layout.live_room_pre_add_goods_list_view);
  }
}
