/*
 * Shows one ordered goods item in the order layout, with its name in one text view and its
 * yen-prefixed price in another. setGoods and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and writes
 * both texts when bit 0x1 (goods set) or 0x2 (full rebind) is present. The constructor keeps the
 * root, name and price views and passes the id-mapped views to the superclass.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class LiveOrderViewBindingImpl extends LiveOrderViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 through 16 of the bindings array. Slots 0 to 2 hold the root
        // and the two bound text views, which are found by tag rather than id, so mboundView0 to
        // mboundView2 read those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_order_tip, 3);
        sViewsWithIds.put(R.id.live_order_address_layout, 4);
        sViewsWithIds.put(R.id.live_goods_address_name, 5);
        sViewsWithIds.put(R.id.live_goods_address_phone, 6);
        sViewsWithIds.put(R.id.live_goods_address_detail, 7);
        sViewsWithIds.put(R.id.live_order_no_address, 8);
        sViewsWithIds.put(R.id.live_honglan, 9);
        sViewsWithIds.put(R.id.live_order_goods_layout, 10);
        sViewsWithIds.put(R.id.live_order_goods_title, 11);
        sViewsWithIds.put(R.id.live_order_goods_image, 12);
        sViewsWithIds.put(R.id.live_order_to_pay, 13);
        sViewsWithIds.put(R.id.mOrderRealePrice, 14);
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

    public LiveOrderViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveOrderViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. None are registered, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (info.zalvevan.fbsp.view.CommonButton) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass writes the texts even if setGoods is never
        // called. With no goods, the name is null and the price shows only the yen sign.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x2 alone already makes every text update
                // run: executeBindings tests the mask 0x3.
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
        // 9 is the variable id for goods. Any other id returns false, so the caller knows this
        // layout has no such variable.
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
            // The field is written before the flag, so the pass that sees the flag reads the new
            // goods. requestRebind only schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Copies and clears the flags in one locked step. A setGoods that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String GoodsGoodsName = null;
        info.zalvevan.fbsp.model.OrderGoodsVosBean Goods = mGoods;
        java.lang.String goodsPrice2 = null;
        boolean goodsPrice2Null = false;
        java.lang.String GoodsPrice2Text = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Goods != null) {
                    // read Goods.goodsName
                    GoodsGoodsName = Goods.getGoodsName();
                    // read Goods.price2
                    goodsPrice2 = Goods.getPrice2();
                }


                // read Goods.price2 == null
                goodsPrice2Null = (goodsPrice2) == (null);
            // Bits 0x4 and 0x8 only record which price branch applies in the local copy. The later
            // checks test 0x3 alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsPrice2Null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


        // A null price leaves just the symbol, not the word null. For example, price2 "12.50"
        // gives "¥12.50", and a null price2 or null goods gives "¥".
        if ((dirtyFlags & 0x3L) != 0) {

                // read '¥' + (Goods.price2 == null ? '' : Goods.price2)
                GoodsPrice2Text = "¥" + (goodsPrice2Null ? "" : goodsPrice2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text, so repeated passes do not reset it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, GoodsGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, GoodsPrice2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Goods
        flag 1 (0x2L): null
        flag 2 (0x4L): Goods.price2 != null
        flag 3 (0x8L): Goods.price2 == null
    flag mapping end*/
}
