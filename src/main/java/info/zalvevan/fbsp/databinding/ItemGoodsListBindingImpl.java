/*
 * Concrete binding for the goods list item that copies a GoodsSaleDetail's name and sale price
 * into two TextViews. mapBindings fills a six-slot array, and the private constructor casts the
 * slots into the parent's view fields. mDirtyFlags, guarded by synchronized(this), records what
 * changed: bit 0x1 when setGoods runs and bit 0x2 from invalidateAll. requestRebind schedules
 * executeBindings, which snapshots and clears the flags, calls the getters once, and writes both
 * texts whenever either bit was set.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public class ItemGoodsListBindingImpl extends ItemGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slot 0 is the root, and slots 1 and 2 hold title and
        // mOrderPrice, the two views whose text is bound.
        sViewsWithIds.put(R.id.mGoods_item_pic, 3);
        sViewsWithIds.put(R.id.mOrder_factory_price, 4);
        sViewsWithIds.put(R.id.yuan, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemGoodsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two bound TextViews and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The two bound TextViews and the root have their plain tags cleared before setRootTag
        // stores this binding.
        this.mOrderPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the texts even before any goods is set; with goods
        // still null, both texts are set from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1. That is harmless because the 0x3 mask in
                // executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so a caller can tell the variable was not
        // accepted. A value of the wrong type at id 9 throws ClassCastException.
        boolean variableSet = true;
        // 9 is the id of the "goods" variable
        if (9 == variableId) {
            setGoods((GoodsSaleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsSaleDetail Goods) {
        // The field is written before the flag, so the rebind requested below reads the new value.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 9 are told of the change before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so nothing is handled and false
        // is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsSalePrice = null;
        java.lang.String goodsGoodsName = null;
        GoodsSaleDetail goods = mGoods;

        // Mask 0x3 covers both bits. After only setGoods, flags are 0x1 and 0x1 & 0x3 = 1, so the
        // getters run. A null goods leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.salePrice
                    goodsSalePrice = goods.getSalePrice();
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so even with a null goods the two views receive null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderPrice, goodsSalePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, goodsGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
