/*
 * Declares the typed holder for one goods row in the host's live room. It exposes the choose box,
 * delete icon, row layout, image, name, price and sale views, plus one bindable LiveRoomGoods
 * model. Subclasses store the model through setDataModel and render from it, while getDataModel
 * only returns what was last stored. Static factories inflate live_host_room_goods_item or wrap an
 * existing view, and the short overloads pass DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomGoods;

public abstract class LiveHostRoomGoodsItemBinding extends ViewDataBinding {
    /**
     * Marked observable for the data binding library. It is protected so a subclass setter can
     * write it directly, and it may be null.
     */
    @Bindable
    protected LiveRoomGoods mDataModel;
    @NonNull
    public final CheckBox liveHostChooseGoods;
    @NonNull
    public final ImageView liveHostGoodsDelete;
    @NonNull
    public final LinearLayout liveHostGoodsLayout;
    @NonNull
    public final RoundedImageView liveRoomGoodsImage;
    @NonNull
    public final TextView liveRoomGoodsName;
    @NonNull
    public final TextView tvLiveGoodsPrice;
    @NonNull
    public final TextView tvLiveHostSale;

    /**
     * The views arrive already looked up. Each final field is assigned once, here, in the same
     * order as the parameters.
     */
    protected LiveHostRoomGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox liveHostChooseGoods
        , ImageView liveHostGoodsDelete
        , LinearLayout liveHostGoodsLayout
        , RoundedImageView liveRoomGoodsImage
        , TextView liveRoomGoodsName
        , TextView tvLiveGoodsPrice
        , TextView tvLiveHostSale
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveHostChooseGoods = liveHostChooseGoods;
        this.liveHostGoodsDelete = liveHostGoodsDelete;
        this.liveHostGoodsLayout = liveHostGoodsLayout;
        this.liveRoomGoodsImage = liveRoomGoodsImage;
        this.liveRoomGoodsName = liveRoomGoodsName;
        this.tvLiveGoodsPrice = tvLiveGoodsPrice;
        this.tvLiveHostSale = tvLiveHostSale;
    }

    /**
     * getDataModel returns mDataModel, so an implementation stores the value there. Null is
     * allowed.
     */
    public abstract void setDataModel(@Nullable LiveRoomGoods dataModel);
    @Nullable
    public LiveRoomGoods getDataModel() {
        return mDataModel;
    }

    @NonNull
    public static LiveHostRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveHostRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LiveHostRoomGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_host_room_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveHostRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveHostRoomGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the result is detached.
        return (LiveHostRoomGoodsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_host_room_goods_item, null, false, bindingComponent);
    }
    public static LiveHostRoomGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveHostRoomGoodsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The cast assumes it came from
        // live_host_room_goods_item.
        return (LiveHostRoomGoodsItemBinding)bind(bindingComponent, view, R.layout.live_host_room_goods_item);
    }
}
