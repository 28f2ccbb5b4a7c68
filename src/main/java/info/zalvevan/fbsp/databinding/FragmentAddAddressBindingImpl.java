/*
 * Finds every view of the add-address layout, then copies fields of a FindUserAddressBean into the
 * name, phone, area and address inputs and the default switch. A single long, mDirtyFlags, guarded
 * by synchronized(this), records what changed: bit 0x1 for a new bean from setResult and bit 0x2
 * for a full refresh from invalidateAll. Both paths call requestRebind, and executeBindings later
 * takes and clears the flags under the lock before writing to the views. A change made while views
 * are being written therefore sets fresh bits for the next pass.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentAddAddressBindingImpl extends FragmentAddAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need a reference are found by id and placed at fixed slots 6 to 15 of
        // the bindings array. Slots 0 to 5 are not in this map; those are the root and the five
        // inputs whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mInclude_back_img, 6);
        sViewsWithIds.put(R.id.mAddress_title, 7);
        sViewsWithIds.put(R.id.mAddress_delete, 8);
        sViewsWithIds.put(R.id.tv_add_name, 9);
        sViewsWithIds.put(R.id.tv_add_phone, 10);
        sViewsWithIds.put(R.id.ll_select_area, 11);
        sViewsWithIds.put(R.id.tv_add_area, 12);
        sViewsWithIds.put(R.id.tv_add_area_detail, 13);
        sViewsWithIds.put(R.id.tv_add_area_default, 14);
        sViewsWithIds.put(R.id.btn_commom_mine_message, 15);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0; the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one slot for each index 0 to 15 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, while each index must match
        // the slot of that view. For example, btnCommomMineMessage is mapped to slot 15 above and
        // read from bindings[15]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (info.zalvevan.fbsp.view.CommonButton) bindings[15]
            , (io.cess.core.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on the bound views and the root are cleared after mapping, before setRootTag tags
        // the root with this binding.
        this.ckAddIsdefault.setTag(null);
        this.etAddArea.setTag(null);
        this.etAddAreaDetail.setTag(null);
        this.etAddName.setTag(null);
        this.etAddPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views reflect mResult even if setResult is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so a refresh rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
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
        // 13 is the id of the result variable, the same id setResult passes to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        if (13 == variableId) {
            setResult((info.zalvevan.fbsp.model.FindUserAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable info.zalvevan.fbsp.model.FindUserAddressBean Result) {
        // Stores the bean first, then marks bit 0x1 so the next pass reads this value.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property, then schedules the pass that pushes the
        // bean into the views.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so bits set while the views below
            // are updated remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.FindUserAddressBean result = mResult;
        java.lang.String resultRecAddress = null;
        java.lang.String resultRecUserName = null;
        boolean resultIsDefaultAddress = false;
        java.lang.String resultRecPhone = null;
        java.lang.String resultRecArea = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep null and false, so the four texts are set to
                // null and the switch is unchecked.
                if (result != null) {
                    // read result.recUserName
                    resultRecUserName = result.getRecUserName();
                    // read result.recArea
                    resultRecArea = result.getRecArea();
                    // read result.recAddress
                    resultRecAddress = result.getRecAddress();
                    // read result.recPhone
                    resultRecPhone = result.getRecPhone();
                    // read result.isDefaultAddress()
                    resultIsDefaultAddress = result.isDefaultAddress();
                }
        }
        // Example: after setResult alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all five views
        // update; with 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: isDefaultAddress to the switch, recArea to etAddArea, recAddress to
            // etAddAreaDetail, recUserName to etAddName, recPhone to etAddPhone.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckAddIsdefault, resultIsDefaultAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddArea, resultRecArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddAreaDetail, resultRecAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddName, resultRecUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddPhone, resultRecPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
