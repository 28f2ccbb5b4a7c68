/*
 * Fills one pre-room goods row from a LiveRoomGoods: its goodsDes goes to the name text view, and
 * the yen sign plus its price goes to the price text view. setDataModel and invalidateAll set bits
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears
 * those bits and updates both texts when 0x1 or 0x2 is set. The root layout, name and price views
 * come from slots 0 to 2 of a six-slot array, and the checkbox, image and sale text are mapped by
 * id.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class LivePreRoomGoodsItemBindingImpl extends LivePreRoomGoodsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 hold the id-mapped views. The constructor passes slot 0, the root, as
        // livePreRoomGoodsLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_host_choose_goods, 3);
        sViewsWithIds.put(R.id.live_room_goods_image, 4);
        sViewsWithIds.put(R.id.tv_live_host_sale, 5);
    }

    public LivePreRoomGoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivePreRoomGoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.livePreRoomGoodsLayout.setTag(null);
        this.liveRoomGoodsName.setTag(null);
        this.tvLiveGoodsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone triggers every text update, so a pending 0x1 need not be kept.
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
        // 8 is this layout's id for dataModel; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a model set during binding
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataModelPrice = null;
        java.lang.String DataModelPriceText = null;
        java.lang.String DataModelGoodsDes = null;
        info.zalvevan.fbsp.model.LiveRoomGoods DataModel = mDataModel;

        // Unlike the order view, a null price is concatenated as is. For example, price "30" gives
        // "¥30", but a null price or null model gives "¥null".
        if ((dirtyFlags & 0x3L) != 0) {



                if (DataModel != null) {
                    // read DataModel.goodsDes
                    DataModelGoodsDes = DataModel.getGoodsDes();
                    // read DataModel.price
                    DataModelPrice = DataModel.getPrice();
                }


                // read '¥' + DataModel.price
                DataModelPriceText = (("¥") + (DataModelPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves goodsDes null, so the name view shows empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomGoodsName, DataModelGoodsDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveGoodsPrice, DataModelPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
