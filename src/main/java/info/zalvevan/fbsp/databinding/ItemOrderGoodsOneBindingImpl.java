/*
 * Binds a GoodsSaleDetail to the item_order_goods_one layout and writes its goodsNameSerial into a
 * name text view. The base class does not expose that view, so this class keeps it privately. The
 * constructor finds the views and calls invalidateAll. setGoods and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under the same
 * lock before it updates the text.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public class ItemOrderGoodsOneBindingImpl extends ItemOrderGoodsOneBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mOrder_pic, 2);
        sViewsWithIds.put(R.id.mOrder_factory_price, 3);
        sViewsWithIds.put(R.id.order_yuan, 4);
        // Slot 1 belongs to the bound name view, so these id-only views take slots 2 to 5, which
        // makes the mapped array 6 entries long.
        sViewsWithIds.put(R.id.mOrder_price, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * This is the only view the binding writes to. It is private because ItemOrderGoodsOneBinding
     * has no field for it.
     */
    @NonNull
    private final android.widget.TextView goodsNameView;

    public ItemOrderGoodsOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderGoodsOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsNameView = (android.widget.TextView) bindings[1];
        // Drops the tag that mapBindings used to find the view.
        this.goodsNameView.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x2, so the first pass fills the name even when no goods are
        // set.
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
            // Any nonzero bit counts as a pending update, whether it came from setGoods (0x1) or
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Other ids return false and leave the state unchanged.
        if (9 == variableId) {
            setGoods((GoodsSaleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable GoodsSaleDetail Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the goods property changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so edits inside the goods object
        // do not refresh the name.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock keeps a later setGoods from being lost,
            // because its new bit triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsNameSerial = null;
        GoodsSaleDetail goods = mGoods;

        // For example, a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so the name is read (or
        // left null) and written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goods != null) {
                    // read goods.goodsNameSerial
                    goodsGoodsNameSerial = goods.getGoodsNameSerial();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameView, goodsGoodsNameSerial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
