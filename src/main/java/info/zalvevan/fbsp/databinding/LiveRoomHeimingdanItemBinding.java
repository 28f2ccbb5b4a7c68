/*
 * Declares the button field and the HeiMingDan model slot for the live_room_heimingdan_item
 * layout, plus the static ways to obtain such a binding. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in the base bind. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 * LiveRoomHeimingdanItemBindingImpl implements setDataModel and supplies the button through the
 * constructor.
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
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.HeiMingDan;

/**
 * Binding for live_room_heimingdan_item, a row of the host's muted-user list: the user's nickname
 * and the button that lifts the mute.
 */
public abstract class LiveRoomHeimingdanItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView liveHostCancelJinyan;

    /**
     * Holds the current row model. It is written by setDataModel and stays null until one is set.
     */
    @Bindable
    protected HeiMingDan mDataModel;

    protected LiveRoomHeimingdanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView liveHostCancelJinyan) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once here. The subclass's executeBindings never writes to this view.
        this.liveHostCancelJinyan = liveHostCancelJinyan;
    }

    public abstract void setDataModel(@Nullable HeiMingDan dataModel);

    @Nullable
    public HeiMingDan getDataModel() {
        return mDataModel;
    }

    @NonNull
    public static LiveRoomHeimingdanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomHeimingdanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. The cast relies on this layout
        // id producing this binding type.
        return (LiveRoomHeimingdanItemBinding) ViewDataBinding.<LiveRoomHeimingdanItemBinding>inflateInternal(inflater, R.layout.live_room_heimingdan_item, root, attachToRoot, component);
    }

    @NonNull
    public static LiveRoomHeimingdanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveRoomHeimingdanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the view comes back unattached and the
        // caller places it.
        return (LiveRoomHeimingdanItemBinding) ViewDataBinding.<LiveRoomHeimingdanItemBinding>inflateInternal(inflater, R.layout.live_room_heimingdan_item, null, false, component);
    }

    public static LiveRoomHeimingdanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomHeimingdanItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from live_room_heimingdan_item.
        return (LiveRoomHeimingdanItemBinding) bind(component, view, R.layout.live_room_heimingdan_item);
    }
}
