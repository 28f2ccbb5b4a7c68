/*
 * Shows one order's details in the text views of an order status screen, using Android data
 * binding. The constructor maps the inflated layout into a 43-slot array. It passes the views that
 * have ids to the superclass, keeps the untagged text views as its own fields, and marks
 * everything dirty. Setting the order raises a dirty bit and schedules a rebind. executeBindings
 * then takes the bits under the object's lock, reads each order getter at most once and writes the
 * resulting strings into the views. The view variable is only stored; it causes no rebind and no
 * binding reads it.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Only the order variable drives the views; mboundView fields are the views that have no id and
 * exist only to receive bound text.
 */
public class FragmentOrderStatusBindingImpl extends FragmentOrderStatusBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Ids take slots 16 to 42, leaving
     * slots 0 to 15 for the views marked for binding, which the constructor reads by slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mDetails_PtrScrollView, 16);
        sViewsWithIds.put(R.id.mOrder_state, 17);
        sViewsWithIds.put(R.id.mOrder_Price, 18);
        sViewsWithIds.put(R.id.mPay_time_payment, 19);
        sViewsWithIds.put(R.id.mOrder_logistics, 20);
        sViewsWithIds.put(R.id.mOrder_goods_recyclerView, 21);
        sViewsWithIds.put(R.id.mDetails_Kefu, 22);
        sViewsWithIds.put(R.id.mOrder_userPhone_view, 23);
        sViewsWithIds.put(R.id.mOrder_userName_lin, 24);
        sViewsWithIds.put(R.id.mOrder_userName_tv, 25);
        sViewsWithIds.put(R.id.mOrder_userName, 26);
        sViewsWithIds.put(R.id.mOrder_userPhone_lin, 27);
        sViewsWithIds.put(R.id.mOrder_userPhone_tv, 28);
        sViewsWithIds.put(R.id.mOrder_userPhone, 29);
        sViewsWithIds.put(R.id.mOrder_paymentType_lin, 30);
        sViewsWithIds.put(R.id.mOrder_distributionType_lin, 31);
        sViewsWithIds.put(R.id.mOrder_storeName_lin, 32);
        sViewsWithIds.put(R.id.mOrder_storeAddress_lin, 33);
        sViewsWithIds.put(R.id.recAddress, 34);
        sViewsWithIds.put(R.id.mOrder_InvoiceType_view, 35);
        sViewsWithIds.put(R.id.mOrder_ordersInvoiceType_lin, 36);
        sViewsWithIds.put(R.id.mOrder_PersonName_lin, 37);
        sViewsWithIds.put(R.id.mOrder_ordersNum_lin, 38);
        sViewsWithIds.put(R.id.mOrder_goodsPrice_lin, 39);
        sViewsWithIds.put(R.id.mOrder_invoicePrice_lin, 40);
        sViewsWithIds.put(R.id.mOrder_orderRealePrice_lin, 41);
        // Slot 42 is the highest slot used, which is why the constructor asks mapBindings for 43
        // slots.
        sViewsWithIds.put(R.id.mHomeLikeView, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N]; the digits are the slot, not a layout id.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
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

    public FragmentOrderStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the highest slot, 42, plus one; a layout view mapped past that size would not fit
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentOrderStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange ignoring every
        // change. Each slot's cast must match the superclass parameter at that position, or the
        // cast throws ClassCastException or the wrong view is wired.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (io.cess.core.ptr.PtrScrollView) bindings[16]
            , (info.zalvevan.fbsp.home.likeview.RecommendGoodsView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag that marked each bound view for mapping, so those views end with a null
        // tag.
        this.mOrderDate.setTag(null);
        this.mOrderNameTv.setTag(null);
        this.mOrderPhoneTv.setTag(null);
        this.mOrderShippingAddressTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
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
        // Records this binding on the root view so later lookups on that root find the same
        // instance.
        setRootTag(root);
        // Sets bit 0x4, so the first pass fills every view even with no order set. With a null
        // order each text view gets null, and the two price views get their prefix string followed
        // by "null", because StringBuilder.append of a null String appends that word.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending order bit. That loses nothing, because 0x4
                // falls inside the 0x6 mask that triggers the full rebind.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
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

    /**
     * Variable id 14 is the view and 30 is the order. Any other id returns false so the caller
     * knows this layout lacks it, and a wrongly typed value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setView((android.view.View) variable);
        }
        else if (30 == variableId) {
            setOrder((info.zalvevan.fbsp.model.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit, no notify and no rebind, so changing the view refreshes nothing.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    @Override
    public void setOrder(@Nullable info.zalvevan.fbsp.model.OrderDetail Order) {
        // The field is written outside the lock and the bit is set inside it.
        // notifyPropertyChanged(30) tells property listeners on this binding that the order
        // changed, and the rebind then picks up bit 0x2.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Nothing is observed, because the local field count is 0, so there is never a change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step; a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrdersInvoicePersonName = null;
        java.lang.String orderPaymentType = null;
        java.lang.String orderOrdersInvoiceUnitName = null;
        java.lang.String orderDistributionType = null;
        // Reads the order once so the whole pass uses one object even if setOrder runs meanwhile.
        info.zalvevan.fbsp.model.OrderDetail order = mOrder;
        java.lang.String orderOrdersInvoiceTaxIdeNum = null;
        // Defaults to 0, so with no order the person-name branch is chosen.
        int orderInvoiceType = 0;
        java.lang.String orderStoreAddress = null;
        boolean orderInvoiceTypeInt1 = false;
        java.lang.String orderOrdersInvoiceType = null;
        java.lang.String orderOrdersAddress = null;
        java.lang.String orderOrdersMoney = null;
        java.lang.String orderOrdersNo = null;
        java.lang.String orderInvoicePrice = null;
        java.lang.String orderInvoicePriceToStringBuilderMboundView14AndroidStringStringHomeYuanJiaOrderInvoicePrice = null;
        java.lang.String orderStoreName = null;
        java.lang.String orderOrdersPhone = null;
        java.lang.String orderOrderRealePrice = null;
        java.lang.String orderOrderRealePriceToStringBuilderMboundView15AndroidStringStringHomeYuanOrderOrderRealePrice = null;
        java.lang.String orderCreateAt = null;
        java.lang.String orderOrdersPerson = null;
        java.lang.String orderInvoiceTypeInt1OrderOrdersInvoiceUnitNameOrderOrdersInvoicePersonName = null;

        // 0x6 is the order bit 0x2 plus the invalidate bit 0x4; either one recomputes every value.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order every string stays null and invoiceType stays 0.
                if (order != null) {
                    // read order.paymentType
                    orderPaymentType = order.getPaymentType();
                    // read order.orderRealePrice
                    orderOrderRealePrice = order.getOrderRealePrice();
                    // read order.ordersPerson
                    orderOrdersPerson = order.getOrdersPerson();
                    // read order.distributionType
                    orderDistributionType = order.getDistributionType();
                    // read order.ordersInvoiceTaxIdeNum
                    orderOrdersInvoiceTaxIdeNum = order.getOrdersInvoiceTaxIdeNum();
                    // read order.storeAddress
                    orderStoreAddress = order.getStoreAddress();
                    // read order.invoiceType
                    orderInvoiceType = order.getInvoiceType();
                    // read order.storeName
                    orderStoreName = order.getStoreName();
                    // read order.ordersInvoiceType
                    orderOrdersInvoiceType = order.getOrdersInvoiceType();
                    // read order.ordersAddress
                    orderOrdersAddress = order.getOrdersAddress();
                    // read order.ordersMoney
                    orderOrdersMoney = order.getOrdersMoney();
                    // read order.ordersNo
                    orderOrdersNo = order.getOrdersNo();
                    // read order.invoicePrice
                    orderInvoicePrice = order.getInvoicePrice();
                    // read order.ordersPhone
                    orderOrdersPhone = order.getOrdersPhone();
                    // read order.createAt
                    orderCreateAt = order.getCreateAt();
                }


                // read (mboundView15.resources.getString(R.string.string_home_yuan) + order.orderRealePrice)
                orderOrderRealePriceToStringBuilderMboundView15AndroidStringStringHomeYuanOrderOrderRealePrice = new StringBuilder(mboundView15.getResources().getString(R.string.string_home_yuan)).append(orderOrderRealePrice).toString();
                // read (order.invoiceType == 1)
                orderInvoiceTypeInt1 = (orderInvoiceType) == (1);
                // read (mboundView14.resources.getString(R.string.string_home_yuan_jia) + order.invoicePrice)
                orderInvoicePriceToStringBuilderMboundView14AndroidStringStringHomeYuanJiaOrderInvoicePrice = new StringBuilder(mboundView14.getResources().getString(R.string.string_home_yuan_jia)).append(orderInvoicePrice).toString();
            // Picks which invoice name to read, on the local copy only. invoiceType 1 sets 0x10,
            // the unit name; any other value sets 0x8, the person name. For example, invoiceType 2
            // sets 0x8, so only getOrdersInvoicePersonName is called.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderInvoiceTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs only for a non-1 invoice type, so the unit name getter is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

                if (order != null) {
                    // read order.ordersInvoicePersonName
                    orderOrdersInvoicePersonName = order.getOrdersInvoicePersonName();
                }
        }
        // Runs only when invoiceType is 1, so the person name getter is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

                if (order != null) {
                    // read order.ordersInvoiceUnitName
                    orderOrdersInvoiceUnitName = order.getOrdersInvoiceUnitName();
                }
        }

        // The branch not read stays null, but the same condition that skipped it keeps it from
        // being chosen here.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ((order.invoiceType == 1)) ? (order.ordersInvoiceUnitName) : (order.ordersInvoicePersonName)
                orderInvoiceTypeInt1OrderOrdersInvoiceUnitNameOrderOrdersInvoicePersonName = ((orderInvoiceTypeInt1) ? (orderOrdersInvoiceUnitName) : (orderOrdersInvoicePersonName));
        }
        // All fifteen views are written together whenever the order or invalidate bit was set;
        // each receives null when the order is null.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (mOrderDate, order.createAt)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderDate, orderCreateAt);
            // read (mOrderNameTv, order.ordersPerson)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderNameTv, orderOrdersPerson);
            // read (mOrderPhoneTv, order.ordersPhone)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderPhoneTv, orderOrdersPhone);
            // read (mOrderShippingAddressTv, order.ordersAddress)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderShippingAddressTv, orderOrdersAddress);
            // read (mboundView10, order.ordersInvoiceType)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderOrdersInvoiceType);
            // read (mboundView11, ((order.invoiceType == 1)) ? (order.ordersInvoiceUnitName) : (order.ordersInvoicePersonName))
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, orderInvoiceTypeInt1OrderOrdersInvoiceUnitNameOrderOrdersInvoicePersonName);
            // read (mboundView12, order.ordersInvoiceTaxIdeNum)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, orderOrdersInvoiceTaxIdeNum);
            // read (mboundView13, order.ordersMoney)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, orderOrdersMoney);
            // read (mboundView14, mboundView14.resources.getString(R.string.string_home_yuan_jia) + order.invoicePrice)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, orderInvoicePriceToStringBuilderMboundView14AndroidStringStringHomeYuanJiaOrderInvoicePrice);
            // read (mboundView15, mboundView15.resources.getString(R.string.string_home_yuan) + order.orderRealePrice)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, orderOrderRealePriceToStringBuilderMboundView15AndroidStringStringHomeYuanOrderOrderRealePrice);
            // read (mboundView4, order.ordersNo)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderOrdersNo);
            // read (mboundView6, order.paymentType)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderPaymentType);
            // read (mboundView7, order.distributionType)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDistributionType);
            // read (mboundView8, order.storeName)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderStoreName);
            // read (mboundView9, order.storeAddress)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderStoreAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): order
        flag 2 (0x4L): null
        flag 3 (0x8L): ((order.invoiceType == 1)) ? (order.ordersInvoiceUnitName) : (order.ordersInvoicePersonName), person name branch
        flag 4 (0x10L): ((order.invoiceType == 1)) ? (order.ordersInvoiceUnitName) : (order.ordersInvoicePersonName), unit name branch
    flag mapping end*/
}
