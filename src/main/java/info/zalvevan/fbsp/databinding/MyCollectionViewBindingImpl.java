/*
 * Finds the row's views once, in the constructor, and afterwards writes the goods name and a
 * ¥-prefixed sale price whenever a rebind runs. setGoods, invalidateAll and executeBindings share
 * one long of dirty bits, read and written while synchronized on the binding. Setters raise a bit
 * and request a rebind, and executeBindings takes and clears all bits before touching any view.
 * setVariable lets generic code reach setGoods by its numeric id.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Shows the name and sale price of the bound GoodsSaleDetail; the adapter fills the image and the
 * marks.
 */
public class MyCollectionViewBindingImpl extends MyCollectionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places each listed id at its slot. Slots 1 and 2, the name and price views,
        // are not listed here, and they are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCollection_Item__cbx, 3);
        sViewsWithIds.put(R.id.iv_collection_image, 4);
        sViewsWithIds.put(R.id.mCollection_Item_shopping, 5);
        sViewsWithIds.put(R.id.mCollection_Item__soled, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyCollectionViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root LinearLayout through 6, the highest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyCollectionViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example,
        // ivCollectionImage takes slot 4 because iv_collection_image maps to 4, while the name
        // view is slot 1.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mCollectionItemConform.setTag(null);
        this.mCollectionItemPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on this root view find this binding. The following invalidateAll
        // schedules a first pass, so the texts are filled even if goods is never set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, since field initializers run before the
                // rest of the constructor body. By the first pass only the 0x2 bit is set, which
                // the 0x3 mask still catches.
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
        boolean variableSet = true;
        // The same 9 is what setGoods reports through notifyPropertyChanged. A value that isn't a
        // GoodsSaleDetail makes the cast throw ClassCastException, and any other id returns false
        // with no change.
        if (9 == variableId) {
            setGoods((info.zalvevan.fbsp.model.GoodsSaleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable info.zalvevan.fbsp.model.GoodsSaleDetail Goods) {
        // Stored before the bit is raised, so a pass that sees the bit also sees this value.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change ever asks for
        // a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock. A setGoods arriving mid-pass raises its bit again
            // and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.GoodsSaleDetail goods = mGoods;
        java.lang.String goodsGoodsNameSerial = null;
        java.lang.String goodsSalePrice = null;
        java.lang.String mCollectionItemPriceText = null;

        // For example, after setGoods the flags are 0x1 and after invalidateAll they are 0x2.
        // Either one ANDed with 0x3 is nonzero, and only flags of 0 skip the pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // With goods null, the name and the sale price both stay null here.
            if (goods != null) {
                // read goods.goodsNameSerial
                goodsGoodsNameSerial = goods.getGoodsNameSerial();
            }
            if (goods != null) {
                // read goods.salePrice
                goodsSalePrice = goods.getSalePrice();
            }
            // read "¥" + goods.salePrice
            mCollectionItemPriceText = ("¥") + (goodsSalePrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCollectionItemConform, goodsGoodsNameSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCollectionItemPrice, mCollectionItemPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
