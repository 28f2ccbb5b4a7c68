/*
 * Binds an OrderGoodsVosBean to one order-goods row and shows its goodsNameSerial in the name text
 * view. The constructor finds the views once through mapBindings. setGoods or invalidateAll then
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and writes the text. mDirtyFlags is the state shared between the setters and the binding pass,
 * and each access to it synchronizes on the binding.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public class ItemOrderGoodsListBindingImpl extends ItemOrderGoodsListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slot numbers for views that have an id but no binding expression. Slot 0 is
        // the root and slot 1 is the bound name view, so the ids start at 2. The highest slot is
        // 6, which gives the array size of 7 used in the constructor.
        sViewsWithIds.put(R.id.mOrder_pic, 2);
        sViewsWithIds.put(R.id.mOrder_factory_price, 3);
        sViewsWithIds.put(R.id.order_yuan, 4);
        sViewsWithIds.put(R.id.mOrder_salePrice, 5);
        sViewsWithIds.put(R.id.mOrder_Return_request, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemOrderGoodsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderGoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found this view by its layout tag; clearing the tag afterwards leaves it
        // free for other use.
        this.mOrderGoodsName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Only the 0x2 bit stays set, so the first binding pass writes the name even before any
        // goods object is given.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the goods variable. Any other id returns false so the caller can tell
        // the value was not taken, and a value of another type fails the cast with
        // ClassCastException.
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
            // ORs in the goods bit 0x1 without clearing the others, so a pending 0x2 from
            // invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the goods object reach the
        // view only through another setGoods or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setGoods that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsNameSerial = null;
        OrderGoodsVosBean goods = mGoods;

        // The mask 0x3 covers both the goods bit and the invalidate bit. For example, after
        // setGoods the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null goods the name stays null, and that null is what is written to the
                // text view.
                if (goods != null) {
                    // read goods.goodsNameSerial
                    goodsGoodsNameSerial = goods.getGoodsNameSerial();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderGoodsName, goodsGoodsNameSerial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
