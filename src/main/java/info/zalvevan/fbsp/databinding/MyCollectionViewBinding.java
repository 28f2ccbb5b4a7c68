/*
 * Gives callers typed handles on the row's six views and its one goods variable, plus static
 * factories that either inflate R.layout.my_collection_view or wrap a view already inflated from
 * it. Every factory ends in the library's inflateInternal or bind with that layout id, using the
 * default binding component when none is given. Writing the goods goes through the abstract
 * setGoods. The Impl class implements it by marking its state dirty and scheduling a rebind, while
 * getGoods simply hands back the stored value.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

/**
 * Binding for my_collection_view, a row of the collected goods: the delete check box, the goods
 * image, the bound name and price, and the add-to-cart or sold-out marks.
 */
public abstract class MyCollectionViewBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCollectionImage;

    @NonNull
    public final ImageView mCollectionItemCbx;

    @NonNull
    public final TextView mCollectionItemConform;

    @NonNull
    public final TextView mCollectionItemPrice;

    @NonNull
    public final TextView mCollectionItemShopping;

    @NonNull
    public final TextView mCollectionItemSoled;

    /**
     * Last value given to setGoods, read by each rebind; it stays null until a goods is set.
     */
    @Bindable
    protected GoodsSaleDetail mGoods;

    /**
     * Views arrive already cast by the subclass from its mapped slot array. The count tells the
     * base class how many observable fields to track, and the Impl passes 0.
     */
    protected MyCollectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView ivCollectionImage
            , ImageView mCollectionItemCbx
            , TextView mCollectionItemConform
            , TextView mCollectionItemPrice
            , TextView mCollectionItemShopping
            , TextView mCollectionItemSoled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollectionImage = ivCollectionImage;
        this.mCollectionItemCbx = mCollectionItemCbx;
        this.mCollectionItemConform = mCollectionItemConform;
        this.mCollectionItemPrice = mCollectionItemPrice;
        this.mCollectionItemShopping = mCollectionItemShopping;
        this.mCollectionItemSoled = mCollectionItemSoled;
    }

    /**
     * Accepts null. The Impl stores the value before raising its dirty bit, so the next rebind
     * sees it.
     */
    public abstract void setGoods(@Nullable GoodsSaleDetail goods);

    @Nullable
    public GoodsSaleDetail getGoods() {
        return mGoods;
    }

    /**
     * With attachToRoot false, a list adapter can pass its parent here to get proper layout params
     * without adding the row to it yet.
     */
    @NonNull
    public static MyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MyCollectionViewBinding) ViewDataBinding.<MyCollectionViewBinding>inflateInternal(inflater, R.layout.my_collection_view, root, attachToRoot, component);
    }

    @NonNull
    public static MyCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MyCollectionViewBinding) ViewDataBinding.<MyCollectionViewBinding>inflateInternal(inflater, R.layout.my_collection_view, null, false, component);
    }

    /**
     * For a view that is already the root of my_collection_view, such as one inflated elsewhere.
     */
    public static MyCollectionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCollectionViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyCollectionViewBinding) bind(component, view, R.layout.my_collection_view);
    }
}
