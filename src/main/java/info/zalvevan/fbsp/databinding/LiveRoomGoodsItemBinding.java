/*
 * Declares typed references to six views of the live_room_goods_item layout, among them the
 * shopping button, goods image, name and price, plus the bound LiveRoomGoods. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.live_room_goods_item. The overloads without a component use DataBindingUtil's default
 * component. A subclass's setDataModel stores the model, and getDataModel reads it back.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomGoods;

public abstract class LiveRoomGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLiveRoomShopping;
    @NonNull
    public final LinearLayout liveGoodsLayout;
    @NonNull
    public final RoundedImageView liveRoomGoodsImage;
    @NonNull
    public final TextView liveRoomGoodsName;
    @NonNull
    public final LinearLayout liveRoomPingzhiLayout;
    @NonNull
    public final TextView tvLiveGoodsPrice;

    /**
     * Null until setDataModel stores a model in a subclass. It uses the same LiveRoomGoods type as
     * the pre-room goods row.
     */
    @Bindable
    protected LiveRoomGoods mDataModel;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass registers; the
     * views are passed already cast.
     */
    protected LiveRoomGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLiveRoomShopping
        , LinearLayout liveGoodsLayout
        , RoundedImageView liveRoomGoodsImage
        , TextView liveRoomGoodsName
        , LinearLayout liveRoomPingzhiLayout
        , TextView tvLiveGoodsPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLiveRoomShopping = btnLiveRoomShopping;
        this.liveGoodsLayout = liveGoodsLayout;
        this.liveRoomGoodsImage = liveRoomGoodsImage;
        this.liveRoomGoodsName = liveRoomGoodsName;
        this.liveRoomPingzhiLayout = liveRoomPingzhiLayout;
        this.tvLiveGoodsPrice = tvLiveGoodsPrice;
    }
    /**
     * Abstract so the concrete binding can also flag its texts for a rebind.
     */
    public abstract void setDataModel(@Nullable LiveRoomGoods DataModel);
    @Nullable
    public LiveRoomGoods getDataModel() {
        return mDataModel;
    }
    @NonNull
    public static LiveRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the parent's layout parameters apply but the view
        // is not added to the parent.
        return (LiveRoomGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_room_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root is detached and carries no parent layout parameters.
        return (LiveRoomGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_room_goods_item, null, false, bindingComponent);
    }
    public static LiveRoomGoodsItemBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveRoomGoodsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LiveRoomGoodsItemBinding)bind(bindingComponent, view, R.layout.live_room_goods_item);
    }
}
