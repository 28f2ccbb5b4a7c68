/*
 * Turns a GoodsSaleDetail into a goods name and two price strings shown in fragment_active_order.
 * setGoods stores the bean, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes both bits under the instance lock and, when either is set, writes three
 * text views that have no ids. Bits 0x4 and 0x8 record which branch of the salePrice null check
 * was taken, and only the local copy of the flags receives them. The thirteen views with ids are
 * passed to the parent and are never written here.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

public class FragmentActiveOrderBindingImpl extends FragmentActiveOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3, the text views that receive values, are not listed; the views with ids
        // fill slots 4 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_order_tip, 4);
        sViewsWithIds.put(R.id.live_order_address_layout, 5);
        sViewsWithIds.put(R.id.live_goods_address_name, 6);
        sViewsWithIds.put(R.id.live_goods_address_phone, 7);
        sViewsWithIds.put(R.id.live_goods_address_detail, 8);
        sViewsWithIds.put(R.id.live_order_no_address, 9);
        sViewsWithIds.put(R.id.live_honglan, 10);
        sViewsWithIds.put(R.id.live_order_goods_layout, 11);
        sViewsWithIds.put(R.id.live_order_goods_title, 12);
        sViewsWithIds.put(R.id.live_order_goods_image, 13);
        sViewsWithIds.put(R.id.live_order_to_pay, 14);
        sViewsWithIds.put(R.id.live_order_pay, 15);
        sViewsWithIds.put(R.id.live_commit_order, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentActiveOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, three bound text views and thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentActiveOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // CommonButton comes from slot 16 and the tip text from slot 4.
        super(bindingComponent, root, 0
            , (info.zalvevan.fbsp.view.CommonButton) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            );
        // These four views have no id and stay private. Their binding tags are cleared once they
        // are captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The 0x2 flag set here passes the 0x3 mask, so all three text views are written on the
        // first pass even while goods is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1, but 0x2 alone still covers
                // every expression.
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
        // 9 is the id of the "goods" variable
        if (9 == variableId) {
            setGoods((GoodsSaleDetail) variable);
        }
        else {
            // Any other id returns false without storing anything.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsSaleDetail goods) {
        // Written outside the lock. Several calls made before the pass runs leave only the last
        // bean to be shown.
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setGoods made during the pass marks
            // fresh work and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.GoodsSaleDetail goods = mGoods;
        java.lang.String salePriceOrEmptyText = null;
        java.lang.String goodsNameSerial = null;
        java.lang.String salePrice = null;
        java.lang.String salePriceText = null;
        boolean goodsSalePriceNull = false;
        java.lang.String goodsSalePrice = null;

        // Either the goods bit or the refresh bit triggers reading the bean.
        if ((dirtyFlags & 0x3L) != 0) {
                if (goods != null) {
                    // read goods.salePrice
                    salePrice = goods.getSalePrice();
                    // read goods.goodsNameSerial
                    goodsNameSerial = goods.getGoodsNameSerial();
                }
                // True both when goods is null and when the sale price is null.
                goodsSalePriceNull = (salePrice) == (null);
                // This check repeats the enclosing one, so it holds whenever it is reached. It
                // sets 0x8 or 0x4 only in the local dirtyFlags, never in mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (goodsSalePriceNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read ("¥") + (salePrice)
                salePriceText = ("¥") + (salePrice);
        }

        // For example, salePrice "12.5" gives "¥12.5" in both strings. A null salePrice gives "¥"
        // here but "¥null" from the earlier concatenation, because Java turns null into "null".
        if ((dirtyFlags & 0x3L) != 0) {

                // read goods.salePrice == null ? "" : salePrice
                goodsSalePrice = ((goodsSalePriceNull) ? ("") : (salePrice));


                // read ("¥") + (goods.salePrice == null ? "" : salePrice)
                salePriceOrEmptyText = ("¥") + (goodsSalePrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets the name serial, mboundView2 gets the price with null shown as
            // empty, and mboundView3 gets the plain concatenation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsNameSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, salePriceOrEmptyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, salePriceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Goods is held as a plain object and is not observed, so no field change requests a
        // rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
        flag 2 (0x4L): goods.salePrice != null
        flag 3 (0x8L): goods.salePrice == null
    flag mapping end*/
}
