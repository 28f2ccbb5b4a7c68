/*
 * Gives callers typed handles on five views of R.layout.my_sub_view, plus the liveBean variable
 * that each rebind turns into the room's title and slogan. The static factories inflate that
 * layout or wrap a view already inflated from it. Each ends in the library's inflateInternal or
 * bind, using the default component unless one is given. Setting the room goes through the
 * abstract setLiveBean, whose Impl stores it, raises a dirty bit and requests a rebind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;

/**
 * Binding for my_sub_view, a row of the followed live rooms: the cover, the live or resting badge
 * with the viewer count, the bound room title and slogan, and the more menu.
 */
public abstract class MySubViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSubIco;

    @NonNull
    public final ImageView ivSubMore;

    /**
     * In the Impl this is the root view itself, slot 0, not a child.
     */
    @NonNull
    public final LinearLayout mySubLayout;

    @NonNull
    public final TextView tvLive;

    @NonNull
    public final TextView tvNum;

    /**
     * Last room given to setLiveBean, read by each rebind; it stays null until one is set.
     */
    @Bindable
    protected LiveRoomInfo mLiveBean;

    /**
     * Parameters are ordered alphabetically by field name, which the subclass matches when casting
     * its slots.
     */
    protected MySubViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivSubIco
            , ImageView ivSubMore
            , LinearLayout mySubLayout
            , TextView tvLive
            , TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubIco = ivSubIco;
        this.ivSubMore = ivSubMore;
        this.mySubLayout = mySubLayout;
        this.tvLive = tvLive;
        this.tvNum = tvNum;
    }

    /**
     * Null is accepted; the Impl then leaves both texts null on the next pass.
     */
    public abstract void setLiveBean(@Nullable LiveRoomInfo liveBean);

    @Nullable
    public LiveRoomInfo getLiveBean() {
        return mLiveBean;
    }

    /**
     * Pass the list parent with attachToRoot false to get its layout params without attaching.
     */
    @NonNull
    public static MySubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MySubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MySubViewBinding) ViewDataBinding.<MySubViewBinding>inflateInternal(inflater, R.layout.my_sub_view, root, attachToRoot, component);
    }

    @NonNull
    public static MySubViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MySubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MySubViewBinding) ViewDataBinding.<MySubViewBinding>inflateInternal(inflater, R.layout.my_sub_view, null, false, component);
    }

    public static MySubViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MySubViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MySubViewBinding) bind(component, view, R.layout.my_sub_view);
    }
}
