/*
 * Fills two text views from a GetOrderListByCustomer and keeps the other views as plain handles.
 * setData stores the order, sets dirty flag 0x1 and requests a rebind, while invalidateAll sets
 * flag 0x2. executeBindings then takes and clears the flags and rebuilds both texts if either flag
 * was set. The flag word is shared between callers of the setters and the binding pass, so each
 * later read and write of it happens under the object's lock.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Shows the order number and the buyer of the bound GetOrderListByCustomer; the adapter fills the
 * time, the state and the image.
 */
public class OrderFromPartnerViewBindingImpl extends OrderFromPartnerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have no expressions to slots 3 to 5. Slots 0 to 2 hold the
        // root and the two bound text views, which are found by their tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_image, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public OrderFromPartnerViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two bound text views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderFromPartnerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered. The arguments
        // follow the superclass order (image, state, time), so state takes slot 5 and time takes
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass, so both
        // texts are set even if setData is never called.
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
        if (5 == variableId) {
            setData((info.zalvevan.fbsp.model.GetOrderListByCustomer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable info.zalvevan.fbsp.model.GetOrderListByCustomer Data) {
        // The field is written before the flag is set, so the coming binding pass reads the new
        // order. notifyPropertyChanged uses the same id 5 as setVariable.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // Takes and clears the flags in one locked step. A setData that arrives during the pass
        // therefore sets a fresh flag and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.GetOrderListByCustomer data = mData;
        java.lang.String dataOrdersNo = null;
        java.lang.String mboundView1Text = null;
        java.lang.String dataUserName = null;
        java.lang.String mboundView2Text = null;

        // The mask 0x3 covers both data (0x1) and invalidate-all (0x2). For example, after setData
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // When data is null, the getters are skipped and Java string concatenation appends the
            // text "null" after each label.
            if (data != null) {
                // read data.ordersNo
                dataOrdersNo = data.getOrdersNo();
            }
            // read "订单编号：" + data.ordersNo
            mboundView1Text = ("订单编号：") + (dataOrdersNo);
            if (data != null) {
                // read data.userName
                dataUserName = data.getUserName();
            }
            // read "购买用户：" + data.userName
            mboundView2Text = ("购买用户：") + (dataUserName);
        }
        // Uses the same mask as above, so the views are written only when their texts were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
