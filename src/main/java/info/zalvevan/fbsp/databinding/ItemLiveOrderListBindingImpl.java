/*
 * Concrete binding for the live order list item; the only data it writes is the OrderDetail's
 * createAt string, into mOrderListDate. mapBindings fills a twelve-slot array from the id table in
 * the static block. The private constructor casts slots into the parent's view fields in parameter
 * order, not slot order. setGoods and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the flags and, if
 * either bit was set, copies the date text.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderDetail;

public class ItemLiveOrderListBindingImpl extends ItemLiveOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 11. Slot 0 is the root and slot 1 is mOrderListDate, the one bound
        // view, which has no entry here.
        sViewsWithIds.put(R.id.mOrder_list_information, 2);
        sViewsWithIds.put(R.id.mOrder_list_state, 3);
        sViewsWithIds.put(R.id.mOrder_list_delete, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.mOrder_list_name, 6);
        sViewsWithIds.put(R.id.mOrder_list_RecyclerView, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.mOrder_list_goods, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.mStatus_live_Add, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemLiveOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the bound date view and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLiveOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: the third argument, mOrderListGoods, comes from slot
        // 9, and the fourth, mOrderListInformation, from slot 2. Reordering either side needs both
        // kept in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Only the bound date view and the root have their plain tags cleared here.
        this.mOrderListDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the date even before setGoods; with goods null,
        // null is passed to the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop bit 0x1. That changes nothing, because
                // executeBindings tests both bits with one mask.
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
        // Id 9 is the only accepted variable and other ids return false. A value at id 9 that is
        // not an OrderDetail throws ClassCastException.
        boolean variableSet = true;
        // 9 is the id of the "goods" variable
        if (9 == variableId) {
            setGoods((OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable OrderDetail Goods) {
        // Stored before the flag is set, so the scheduled pass reads the new order.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 9 hear of the change before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and false is returned.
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
        java.lang.String goodsCreateAt = null;
        OrderDetail goods = mGoods;

        // Example: after setGoods only, flags are 0x1 and 0x1 & 0x3 = 1, so createAt is read. A
        // null goods leaves goodsCreateAt null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.createAt
                    goodsCreateAt = goods.getCreateAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes under the same mask, so a null goods or a null createAt reaches the view as
            // null text.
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
