/*
 * Declares the typed view references and the bound HostGoodsListPresenter for the
 * live_pre_room_goods_list_view layout. The views are add and delete bars, a delete button, a
 * select-all checkbox and a pull-to-refresh list. Its static inflate and bind overloads all
 * resolve to R.layout.live_pre_room_goods_list_view and take DataBindingUtil's default component
 * when none is given. A subclass implements setPresenter, which stores the presenter that
 * getPresenter reads back.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ptr.PtrRecyclerView;

public abstract class LivePreRoomGoodsListViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout livePreAddGoods;
    @NonNull
    public final LinearLayout livePreDeleteGoods;
    @NonNull
    public final CommonButton livePreGoodsDelete;
    @NonNull
    public final CheckBox livePreSelectAllGoods;
    @NonNull
    public final PtrRecyclerView ptrLivePreRoomGoodsList;

    /**
     * Null until setPresenter runs in a subclass; getPresenter returns it as stored.
     */
    @Bindable
    protected HostGoodsListPresenter mPresenter;

    /**
     * _localFieldCount is how many observable fields the subclass registers. The views arrive
     * already cast by the subclass.
     */
    protected LivePreRoomGoodsListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout livePreAddGoods
        , LinearLayout livePreDeleteGoods
        , CommonButton livePreGoodsDelete
        , CheckBox livePreSelectAllGoods
        , PtrRecyclerView ptrLivePreRoomGoodsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePreAddGoods = livePreAddGoods;
        this.livePreDeleteGoods = livePreDeleteGoods;
        this.livePreGoodsDelete = livePreGoodsDelete;
        this.livePreSelectAllGoods = livePreSelectAllGoods;
        this.ptrLivePreRoomGoodsList = ptrLivePreRoomGoodsList;
    }
    /**
     * Abstract so the subclass can also watch the presenter for changes and request a rebind.
     */
    public abstract void setPresenter(@Nullable HostGoodsListPresenter Presenter);
    @Nullable
    public HostGoodsListPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static LivePreRoomGoodsListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LivePreRoomGoodsListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root with attachToRoot false applies the parent's layout parameters without
        // adding the view to the parent.
        return (LivePreRoomGoodsListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_pre_room_goods_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LivePreRoomGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LivePreRoomGoodsListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is returned detached and without a parent's layout
        // parameters.
        return (LivePreRoomGoodsListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_pre_room_goods_list_view, null, false, bindingComponent);
    }
    public static LivePreRoomGoodsListViewBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LivePreRoomGoodsListViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LivePreRoomGoodsListViewBinding)bind(bindingComponent, view, R.layout.live_pre_room_goods_list_view);
    }
}
