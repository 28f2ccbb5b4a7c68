/*
 * Binds an OrderDetail to the item_order_search layout and shows its createAt value in the date
 * text view; the other views are only found and handed to the base class. The constructor maps the
 * views and calls invalidateAll. setGoods marks the goods bit and requests a rebind.
 * executeBindings takes and clears the dirty bits under the binding's lock before writing the
 * date, so mDirtyFlags is the state shared across these steps.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderDetail;

public class ItemOrderSearchBindingImpl extends ItemOrderSearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mOrder_list_live, 2);
        sViewsWithIds.put(R.id.mOrder_list_state, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.mOrder_list_RecyclerView, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.mOrder_list_goods, 7);
        // The date view has a binding expression and holds slot 1, so the id-only views take slots
        // 2 to 8 and the constructor maps an array of 9.
        sViewsWithIds.put(R.id.view2, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemOrderSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Date is slot 1, goods is slot 7, live is
        // slot 2, the RecyclerView is slot 5, state is slot 3, and the three plain views are slots
        // 4, 6 and 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the lookup tag left on the date view once it has been found.
        this.mOrderListDate.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass writes the date, which stays null if there are no
        // goods.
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
            // Reports pending work while either the goods bit or the invalidate bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled. Any other id returns false, and a value that is not an
        // OrderDetail fails the cast.
        if (9 == variableId) {
            setGoods((OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable OrderDetail Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // The goods bit 0x1 is ORed in, so an earlier invalidate bit is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the OrderDetail shows only after
        // another setGoods or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing together means bits set during this pass schedule a new
            // pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String goodsCreateAt = null;
        OrderDetail goods = mGoods;

        // For example, after setGoods the flags are 0x1, and 0x1 & 0x3 = 1, so createAt is read
        // again; null goods leave the date null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goods != null) {
                    // read goods.createAt
                    goodsCreateAt = goods.getCreateAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderListDate, goodsCreateAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
