/*
 * Renders one LiveRoomGoods into the goods row: the model's goodsDes goes to the name view, and
 * its price, prefixed with a yen sign, goes to the price view. setDataModel stores the model and
 * sets bit 0, and invalidateAll sets bit 1 as a full refresh. executeBindings does the same work
 * for either bit. The choose, image, sale and delete views are only looked up by id and are not
 * written here.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomGoods;

public class LiveHostRoomGoodsItemBindingImpl extends LiveHostRoomGoodsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map the choose box, image, sale text and delete icon to slots 3 to 6. Slots 0 to 2
        // hold the root layout, the name view and the price view.
        sViewsWithIds.put(R.id.live_host_choose_goods, 3);
        sViewsWithIds.put(R.id.live_room_goods_image, 4);
        sViewsWithIds.put(R.id.tv_live_host_sale, 5);
        sViewsWithIds.put(R.id.live_host_goods_delete, 6);
    }

    public LiveHostRoomGoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveHostRoomGoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot number: slot 6, the
        // delete icon, comes second.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tags on the root, name and price views. The id-mapped views are left
        // as they are.
        this.liveHostGoodsLayout.setTag(null);
        this.liveRoomGoodsName.setTag(null);
        this.tvLiveGoodsPrice.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit with bit 1, which the 0x3 mask in executeBindings
                // includes.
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
        // Only id 8 is accepted. A non-null value that is not a LiveRoomGoods throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setDataModel((LiveRoomGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable LiveRoomGoods DataModel) {
        // The model is stored before the bit is set, so the pass that sees bit 0 reads this model.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both views in this pass come from the same model.
        info.zalvevan.fbsp.model.LiveRoomGoods dataModel = mDataModel;
        java.lang.String tvLiveGoodsPriceText = null;
        java.lang.String dataModelGoodsDes = null;
        java.lang.String dataModelPrice = null;

        // 0x3 is bit 0 (model) or bit 1 (refresh), and either one recomputes both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // A price of "12.50" gives "¥12.50". With a null model both strings stay null, so
                // the name view gets null and string concatenation makes the price the yen sign
                // followed by "null".
                if (dataModel != null) {
                    // read dataModel.goodsDes
                    dataModelGoodsDes = dataModel.getGoodsDes();
                    // read dataModel.price
                    dataModelPrice = dataModel.getPrice();
                }


                // read ("¥") + (dataModel.price)
                tvLiveGoodsPriceText = ("¥") + (dataModelPrice);
        }
        // Same mask as above, so the views are written exactly when the strings were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomGoodsName, dataModelGoodsDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveGoodsPrice, tvLiveGoodsPriceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
