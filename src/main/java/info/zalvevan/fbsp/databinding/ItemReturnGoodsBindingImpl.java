/*
 * Binds an OrderGoodsVosBean to the item_return_goods layout and writes goodsNameSerial into the
 * name view and goodsPrice into the sale price view in one pass. The constructor maps the views
 * once. setGoods and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the binding's lock before it writes both texts. The date,
 * picture, yuan and return state views are passed to the base class but not written here.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public class ItemReturnGoodsBindingImpl extends ItemReturnGoodsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mOrder_list_date, 3);
        sViewsWithIds.put(R.id.mOrder_pic, 4);
        sViewsWithIds.put(R.id.order_yuan, 5);
        // Slots 1 and 2 are the two bound views, name and sale price, so the id-only views start
        // at 3 and the mapped array has 7 entries.
        sViewsWithIds.put(R.id.mReturn_State, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemReturnGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReturnGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Both bound views lose their lookup tags once they have been found.
        this.mOrderGoodsName.setTag(null);
        this.mOrderSalePrice.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes both texts even
        // with no goods.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 sets the goods; other ids return false and change nothing.
        if (9 == variableId) {
            setGoods((OrderGoodsVosBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable OrderGoodsVosBean Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so edits inside the goods object need another
        // setGoods to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps bits set during this pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsNameSerial = null;
        java.lang.String goodsGoodsPrice = null;
        OrderGoodsVosBean goods = mGoods;

        // Both values come from the same goods snapshot. For example, flags 0x2 after construction
        // give 0x2 & 0x3 = 2, so both are read, and with null goods both stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goods != null) {
                    // read goods.goodsNameSerial
                    goodsGoodsNameSerial = goods.getGoodsNameSerial();
                    // read goods.goodsPrice
                    goodsGoodsPrice = goods.getGoodsPrice();
                }
        }
        // The two texts are written together under one check, so after a pass the name and price
        // come from the same goods object.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderGoodsName, goodsGoodsNameSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderSalePrice, goodsGoodsPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
