/*
 * Fills the description TextView of my_consign_view from the bound GoodsSaleDetail and tracks what
 * needs redrawing. Construction maps the inflated tree into an array of eleven view slots, hands
 * them to the parent in its parameter order and calls invalidateAll. setGoods and invalidateAll
 * only set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * later takes and clears those bits and, if bit 0x1 or 0x2 is set, writes the goods'
 * getGoodsNameSerial() value into tvCollectionDescribe.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public class MyConsignViewBindingImpl extends MyConsignViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 (the root LinearLayout) and
        // slot 1 (the description) are not listed because they carry expressions and are located
        // by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCollection_Item__cbx, 2);
        sViewsWithIds.put(R.id.iv_collection_image, 3);
        sViewsWithIds.put(R.id.ll_collection_price, 4);
        sViewsWithIds.put(R.id.mCollection_Item_price_1, 5);
        sViewsWithIds.put(R.id.mCollection_Item_price, 6);
        sViewsWithIds.put(R.id.ll_collection_button, 7);
        sViewsWithIds.put(R.id.mCollection_Item_shopping, 8);
        sViewsWithIds.put(R.id.mCollection_Item_conform, 9);
        sViewsWithIds.put(R.id.mCollection_Item__soled, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyConsignViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 11 entries because the highest slot used is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyConsignViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate expression views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tvCollectionDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; since executeBindings tests
                // the mask 0x3, this bit alone forces the description to be rewritten.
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
        // 9 is the id of the goods variable; any other id leaves the binding unchanged and returns
        // false.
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
        this.mGoods = Goods;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a set right after construction still
            // gets the full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsSaleDetail goods = mGoods;
        java.lang.String goodsNameSerial = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null goods the serial stays null, so the description text is cleared.
                if (goods != null) {
                    // read goods.goodsNameSerial
                    goodsNameSerial = goods.getGoodsNameSerial();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionDescribe, goodsNameSerial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
