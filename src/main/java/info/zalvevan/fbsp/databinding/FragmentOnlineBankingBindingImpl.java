/*
 * Fills the online-banking order screen from an AddOrderContent. setOrder stores the order and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings then reads the order's number,
 * recipient name, phone, address and price into five text views. The order is not registered as
 * observable, so edits inside an existing order show only after setOrder or invalidateAll runs
 * again.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentOnlineBankingBindingImpl extends FragmentOnlineBankingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mOnline_Order_send, 6);
        sViewsWithIds.put(R.id.recAddress, 7);
        sViewsWithIds.put(R.id.mOnline_Order_details, 8);
        // Slots 6 to 9 are found by id; slots 0 to 5 hold the root and the text views that
        // executeBindings writes to.
        sViewsWithIds.put(R.id.mOnline_Order_back, 9);
    }
    // views
    @NonNull
    private final io.cess.core.ptr.PtrScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentOnlineBankingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root scroll view, five text views it fills and the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineBankingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // mOrderDate comes from slot 2 and, per executeBindings, shows the recipient name.
        this.mOrderDate.setTag(null);
        this.mboundView0 = (io.cess.core.ptr.PtrScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 bit; executeBindings tests both bits with the same 0x3
                // mask, so either one triggers the same full update.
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
        // Only id 30, the id setOrder reports, is accepted; any other id returns false.
        if (30 == variableId) {
            setOrder((info.zalvevan.fbsp.model.AddOrderContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable info.zalvevan.fbsp.model.AddOrderContent Order) {
        // No registration call here, so only replacing the order, not changing its contents,
        // triggers a rebind.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so bits set during the view updates remain
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOrderRealePrice = null;
        java.lang.String orderRealePriceText = null;
        java.lang.String orderRecUserName = null;
        java.lang.String orderRecAddress = null;
        java.lang.String orderOrdersNo = null;
        java.lang.String orderRecPhone = null;
        info.zalvevan.fbsp.model.AddOrderContent order = mOrder;

        // Either bit means all five texts are recomputed; there is no per-view mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order, all five strings stay null and are passed as null to setText.
                if (order != null) {
                    // read order.orderRealePrice
                    orderOrderRealePrice = order.getOrderRealePrice();
                    // read order.ordersNo
                    orderOrdersNo = order.getOrdersNo();
                    // read order.recUserName
                    orderRecUserName = order.getRecUserName();
                    // read order.recAddress
                    orderRecAddress = order.getRecAddress();
                    // read order.recPhone
                    orderRecPhone = order.getRecPhone();
                }

                // read @{mboundView5.getResources().getString(R.string.string_home_yuan)+order.orderRealePrice}
                orderRealePriceText = order != null ? mboundView5.getResources().getString(R.string.string_home_yuan) + orderOrderRealePrice : null;
        }
        // The price text is the string_home_yuan resource followed by the price, e.g. that text
        // then 12.50; a non-null order whose price is null gets the word null appended by string
        // concatenation.
        if ((dirtyFlags & 0x3L) != 0) {
            // Recipient name goes to mOrderDate; order number, phone, address and price text go to
            // views 1, 3, 4 and 5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderDate, orderRecUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderOrdersNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderRecPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderRecAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderRealePriceText);
        }
    }
}
