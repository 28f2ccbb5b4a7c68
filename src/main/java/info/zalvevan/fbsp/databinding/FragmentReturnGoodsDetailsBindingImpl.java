/*
 * Renders a return order on the details screen. It locates the layout's views once, keeps a bit
 * mask of pending changes, and copies ten string properties of the bound OrderGoodsVosBean into
 * text views when the base binding runs executeBindings. setOrder and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the mask under the object lock, reads the
 * order once, and writes every text view in one pass. setView only stores its argument, and no
 * observable fields are registered, so changes inside an order object appear only after setOrder
 * or invalidateAll is called again.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

public class FragmentReturnGoodsDetailsBindingImpl extends FragmentReturnGoodsDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mDetails_PtrScrollView, 11);
        sViewsWithIds.put(R.id.mOrder_state, 12);
        sViewsWithIds.put(R.id.mReturn_top_lin, 13);
        sViewsWithIds.put(R.id.mReturn_refund, 14);
        sViewsWithIds.put(R.id.mReturn_returnPrice, 15);
        sViewsWithIds.put(R.id.mOrder_logistics_view, 16);
        sViewsWithIds.put(R.id.mOrder_logistics, 17);
        sViewsWithIds.put(R.id.mOrder_Default, 18);
        sViewsWithIds.put(R.id.mOrder_pic, 19);
        sViewsWithIds.put(R.id.order_yuan, 20);
        sViewsWithIds.put(R.id.mDetails_Kefu, 21);
        sViewsWithIds.put(R.id.returnGoodsReason, 22);
        sViewsWithIds.put(R.id.mOrder_sendThNumber_lin, 23);
        sViewsWithIds.put(R.id.mOrder_bottom_rel, 24);
        sViewsWithIds.put(R.id.mStatus_cancel, 25);
        sViewsWithIds.put(R.id.mStatus_pay, 26);
    }
    /**
     * These bound text views have no id, so they are reachable only through these private fields;
     * each number is the bindings slot the view came from.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an array of 27 slots, one per bound or
     * id-carrying view, which the private constructor casts into fields.
     */
    public FragmentReturnGoodsDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentReturnGoodsDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. Passing 0 as the local field count means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (io.cess.core.ptr.PtrScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the marker tags on the bound views leaves them free for other use. setRootTag
        // records this binding on the root so DataBindingUtil can look it up from that view.
        this.mOrderNameTv.setTag(null);
        this.mOrderPhoneTv.setTag(null);
        this.mOrderSalePrice.setTag(null);
        this.mOrderShippingAddressTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Scheduling a full pass here means the views are filled even if setOrder is never called;
        // with no order, every bound text view is given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit. Assigning it instead of or-ing it in is
                // enough, because executeBindings tests the order bit 0x2 and this bit together.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare, so a caller that sets variables
        // generically can tell the value was not applied. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // 14: view, 30: order
        if (14 == variableId) {
            setView((View) variable);
        }
        else if (30 == variableId) {
            setOrder((OrderGoodsVosBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This stores the reference without setting a dirty bit, notifying, or requesting a rebind, so
     * assigning a view alone does not run executeBindings.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    public void setOrder(@Nullable OrderGoodsVosBean Order) {
        this.mOrder = Order;
		// Or-ing bit 0x2 under the lock merges it with bits set by other threads.
		// notifyPropertyChanged(30) then tells observers the order variable changed before the
		// rebind is requested.
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No observable fields are registered for this layout, so any callback is ignored, and false
     * reports that nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setOrder arriving during a pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The order is read into a local once, so every view in this pass shows values from the
        // same object even if setOrder runs meanwhile.
        OrderGoodsVosBean order = mOrder;
        java.lang.String orderGoodsVosOrdersGoodsNos = null;
        java.lang.String orderGoodsVosContacts = null;
        java.lang.String orderGoodsVosContactPhone = null;
        java.lang.String orderGoodsVosReturnGoodsAddress = null;
        java.lang.String orderGoodsVosPrice = null;
        java.lang.String orderGoodsVosOrderNo = null;
        java.lang.String orderGoodsVosCreateTime = null;
        java.lang.String orderReturnDate = null;
        java.lang.String orderGoodsVosReturnGoodsReason = null;
        java.lang.String orderSendThNumber = null;

        // 0x6 covers the order bit 0x2 and the invalidate bit 0x4. For example, setOrder alone
        // leaves 0x2, and 0x2 & 0x6 = 0x2, so the properties are read. A mask of only 0x1 gives 0
        // and skips the whole pass.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order every local stays null, so the views below are set to null and
                // the previous order's text is not left on screen.
                if (order != null) {
                    // read order.goodsNameSerial
                    orderGoodsVosOrdersGoodsNos = order.getGoodsNameSerial();
                    // read order.ordersNo
                    orderGoodsVosOrderNo = order.getOrdersNo();
                    // read order.returnGoodsAddress
                    orderGoodsVosReturnGoodsAddress = order.getReturnGoodsAddress();
                    // read order.returnGoodsPhone
                    orderGoodsVosContactPhone = order.getReturnGoodsPhone();
                    // read order.orderGoodsPrice
                    orderGoodsVosPrice = order.getOrderGoodsPrice();
                    // read order.returnGoodsReason
                    orderGoodsVosReturnGoodsReason = order.getReturnGoodsReason();
                    // read order.returnDate
                    orderReturnDate = order.getReturnDate();
                    // read order.createAt
                    orderGoodsVosCreateTime = order.getCreateAt();
                    // read order.returnGoodsPerson
                    orderGoodsVosContacts = order.getReturnGoodsPerson();
                    // read order.sendThNumber
                    orderSendThNumber = order.getSendThNumber();
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each getter result goes to one view without formatting, so values such as the price
            // or return date appear exactly as the bean returns them. All ten writes run whenever
            // bit 0x2 or 0x4 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderNameTv, orderGoodsVosContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderPhoneTv, orderGoodsVosContactPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderSalePrice, orderGoodsVosPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderShippingAddressTv, orderGoodsVosReturnGoodsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderSendThNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderGoodsVosOrdersGoodsNos);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderGoodsVosOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderGoodsVosCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderReturnDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderGoodsVosReturnGoodsReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
