/*
 * Fills the return-goods row from an OrderGoodsVosBean. The constructor maps the inflated tree
 * into a ten-slot array: slot 0 is the root, slots 1 to 3 are the three TextViews that receive
 * values, and slots 4 to 9 are views located by id through sViewsWithIds. setGoods and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and copies the return date, goodsNameSerial and price into
 * three TextViews. Bit 0 marks a new goods bean and bit 1 marks a full refresh.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class ItemReturnGoodsListBindingImpl extends ItemReturnGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot in the bindings array, which the private constructor
        // then casts by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mOrder_pic, 4);
        sViewsWithIds.put(R.id.order_yuan, 5);
        sViewsWithIds.put(R.id.mReturn_State, 6);
        sViewsWithIds.put(R.id.mOrder_bottom_rel, 7);
        sViewsWithIds.put(R.id.mStatus_cancel, 8);
        sViewsWithIds.put(R.id.mStatus_pay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReturnGoodsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus nine views, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReturnGoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the bean is observed, so a change to the
        // bean's values shows only after setGoods or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The three views that receive text have their tags cleared after mapping.
        this.mOrderGoodsName.setTag(null);
        this.mOrderListDate.setTag(null);
        this.mOrderSalePrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind(view) on the same view return it.
        setRootTag(root);
        // Forces a first pass so the texts are written even before any goods bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; since executeBindings tests against 0x3, bit 1 alone is
                // enough to rewrite every text.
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
        // 9 is the variable id for goods; any other id returns false and leaves the binding
        // untouched.
        if (9 == variableId) {
            setGoods((info.zalvevan.fbsp.model.OrderGoodsVosBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable info.zalvevan.fbsp.model.OrderGoodsVosBean Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setGoods that lands during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.OrderGoodsVosBean goods = mGoods;
        java.lang.String returnDate = null;
        java.lang.String goodsNameSerial = null;
        java.lang.String goodsPrice = null;

        // The mask covers both bits, so for example dirtyFlags 0x2 after invalidateAll still reads
        // the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, which clears the three texts.
                if (goods != null) {
                    // read goods.returnDate
                    returnDate = goods.getReturnDate();
                    // read goods.goodsNameSerial
                    goodsNameSerial = goods.getGoodsNameSerial();
                    // read goods.goodsPrice
                    goodsPrice = goods.getGoodsPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderGoodsName, goodsNameSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderListDate, returnDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderSalePrice, goodsPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
