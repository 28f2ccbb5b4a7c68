/*
 * Declares the button and image fields and the LiveRoomGoods model slot for the
 * live_room_host_add_goods_item layout, plus the static factories. inflate overloads end in
 * inflateInternal with that layout id, and bind overloads end in the base bind. Those without a
 * component pass the default component. LiveRoomHostAddGoodsItemBindingImpl implements
 * setDataModel and hands both views to the constructor, where they are stored once.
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

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomGoods;

/**
 * Binding for live_room_host_add_goods_item, a row of the goods the host can still add to the room
 * during a show: image, description, price and the add button.
 */
public abstract class LiveRoomHostAddGoodsItemBinding extends ViewDataBinding {
    /**
     * Has no binding expression, so executeBindings never touches this button.
     */
    @NonNull
    public final Button btnLiveRoomShopping;

    /**
     * Also unbound. executeBindings never sets its image.
     */
    @NonNull
    public final RoundedImageView liveRoomGoodsImage;

    /**
     * Holds the current goods model, which stays null until setDataModel runs.
     */
    @Bindable
    protected LiveRoomGoods mDataModel;

    protected LiveRoomHostAddGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLiveRoomShopping
            , RoundedImageView liveRoomGoodsImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLiveRoomShopping = btnLiveRoomShopping;
        this.liveRoomGoodsImage = liveRoomGoodsImage;
    }

    public abstract void setDataModel(@Nullable LiveRoomGoods dataModel);

    @Nullable
    public LiveRoomGoods getDataModel() {
        return mDataModel;
    }

    @NonNull
    public static LiveRoomHostAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomHostAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id yields this binding type. When attachToRoot is
        // true, the view joins root.
        return (LiveRoomHostAddGoodsItemBinding) ViewDataBinding.<LiveRoomHostAddGoodsItemBinding>inflateInternal(inflater, R.layout.live_room_host_add_goods_item, root, attachToRoot, component);
    }

    @NonNull
    public static LiveRoomHostAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomHostAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller places the returned root.
        return (LiveRoomHostAddGoodsItemBinding) ViewDataBinding.<LiveRoomHostAddGoodsItemBinding>inflateInternal(inflater, R.layout.live_room_host_add_goods_item, null, false, component);
    }

    public static LiveRoomHostAddGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomHostAddGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from live_room_host_add_goods_item.
        return (LiveRoomHostAddGoodsItemBinding) bind(component, view, R.layout.live_room_host_add_goods_item);
    }
}
