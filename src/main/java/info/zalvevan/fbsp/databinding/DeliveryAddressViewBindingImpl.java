/*
 * Fills a delivery address row from a FindUserAddressBean. setResult stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads the name, phone, area and address
 * into three text views. Both flag bits are read and written under the instance lock: 0x1 marks a
 * new result, and 0x2 marks the full refresh that invalidateAll requests. The checkbox, the
 * default label and the change icon are only exposed as references and are never written here.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindUserAddressBean;

public class DeliveryAddressViewBindingImpl extends DeliveryAddressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3, the text views that receive values, are not listed here. Their slots come
        // from the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_delivery_address_single, 4);
        sViewsWithIds.put(R.id.tv_delivery_address_default, 5);
        sViewsWithIds.put(R.id.iv_address_change, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DeliveryAddressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, three bound text views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // ImageView comes from slot 6 and the default label from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The address-line view has no id, so it is kept private instead of being exposed.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDeliveryAddressName.setTag(null);
        this.tvDeliveryAddressPhonenum.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x2, which still passes the 0x3 mask in executeBindings, so the
        // first pass writes all three views even when no result was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1, but the 0x2 bit alone still
                // covers every expression.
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
        // 13 is the id of the "result" variable
        if (13 == variableId) {
            setResult((FindUserAddressBean) variable);
        }
        else {
            // Any other id returns false without storing anything.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable FindUserAddressBean result) {
        // Stored before the lock is taken. If setResult is called several times before the pass
        // runs, only the last bean is shown.
        this.mResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 13, the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setResult made during the pass marks
        // new work and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recAddress = null;
        java.lang.String recArea = null;
        java.lang.String recPhone = null;
        info.zalvevan.fbsp.model.FindUserAddressBean result = mResult;
        java.lang.String recUserName = null;

        // 0x3 covers both the result bit and the refresh bit, so either one makes the bean be
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every local stays null. The concatenation below then uses Java
                // string conversion and yields "nullnull". With area "A" and address "B" it yields
                // "AB", with no separator.
                if (result != null) {
                    // read result.recAddress
                    recAddress = result.getRecAddress();
                    // read result.recArea
                    recArea = result.getRecArea();
                    // read result.recPhone
                    recPhone = result.getRecPhone();
                    // read result.recUserName
                    recUserName = result.getRecUserName();
                }


                // read (result.recArea) + (result.recAddress)
                recArea = (recArea) + (recAddress);
        }
        // Views are written only when one of the two bits was set, which is the same test as
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // repeating a bean does not reset the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryAddressName, recUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryAddressPhonenum, recPhone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The result is held as a plain object and is not observed, so field changes never trigger
        // a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
