/*
 * Puts the held LiveRoomGoods description and its ¥-prefixed price into a pre-show add-goods row.
 * setDataModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings reads and zeroes the bits under the object lock and, if any
 * bit of 0x3 was set, writes both texts. The root and the two text views are private fields, while
 * the add button and image come from the parent.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Shows the goods description and the price of the bound LiveRoomGoods; the adapter fills the
 * image and handles the button.
 */
public class LiveRoomPreAddGoodsItemBindingImpl extends LiveRoomPreAddGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_room_goods_image, 3);
        // The image and add button lack binding expressions, so they sit in fixed slots 3 and 4.
        // Slots 0 to 2 are located through binding tags.
        sViewsWithIds.put(R.id.btn_live_room_add, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LiveRoomPreAddGoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveRoomPreAddGoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so both texts are written on the first pass even without a
        // model.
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
        // Only id 8, the id that setDataModel notifies, is accepted. Other ids return false and
        // change nothing.
        if (8 == variableId) {
            setDataModel((info.zalvevan.fbsp.model.LiveRoomGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable info.zalvevan.fbsp.model.LiveRoomGoods DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // OR preserves a pending bit 0x2, so a prior invalidateAll still counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing inside one lock means a setter racing this pass marks the next
            // one.
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.LiveRoomGoods dataModel = mDataModel;
        java.lang.String dataModelGoodsDes = null;
        java.lang.String dataModelPrice = null;
        java.lang.String mboundView2Text = null;

        // Example: with flags 0x2 from invalidateAll and a price of "30", the second text becomes
        // "¥30". A null model leaves the description null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataModel != null) {
                // read dataModel.goodsDes
                dataModelGoodsDes = dataModel.getGoodsDes();
            }
            if (dataModel != null) {
                // read dataModel.price
                dataModelPrice = dataModel.getPrice();
            }
            // read "¥" + dataModel.price
            mboundView2Text = ("¥") + (dataModelPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataModelGoodsDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
