/*
 * Keeps the reset-password layout and a ResetPasswordViewModel in two-way sync, and routes five
 * clickable views to a ResetPasswordHandler. Setters and view-model field notifications OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads only the getters whose bits are set and writes only the matching views. Text
 * edits flow back through four InverseBindingListener objects, each calling one view-model setter.
 * Click listeners are attached on the full-rebind bit and read mHandler only when a click arrives.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements info.zalvevan.fbsp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 19 hold views found only by id. Slots 0 to 9 hold the views whose tags the
        // constructor clears, for 20 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mReason_phone_next, 10);
        sViewsWithIds.put(R.id.login_name_layout, 11);
        sViewsWithIds.put(R.id.mReason_verify_next, 12);
        sViewsWithIds.put(R.id.mReset_verify_phone, 13);
        sViewsWithIds.put(R.id.mReset_verify_prompt, 14);
        sViewsWithIds.put(R.id.mReset_phone_code, 15);
        sViewsWithIds.put(R.id.mReset_be_invalid, 16);
        sViewsWithIds.put(R.id.mReason_password_next, 17);
        sViewsWithIds.put(R.id.mChange_code_expired, 18);
        sViewsWithIds.put(R.id.mReset_password_cbx, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mChangeNewPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            java.lang.String vmPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(mChangeNewPassword);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // vm was copied from mVm into a local, so a later reassignment of mVm cannot change
            // which object is checked and then called. With no view model, the edit is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setPassword(((java.lang.String) (vmPassword)));
            }
        }
    };
    /**
     * Pushes edits of mLoginPhone into the view model's phone; it is installed as a text watcher
     * only during a full rebind.
     */
    private android.databinding.InverseBindingListener mLoginPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            //         is vm.setPhone((java.lang.String) callbackArg_0)
            java.lang.String vmPhone = android.databinding.adapters.TextViewBindingAdapter.getTextString(mLoginPhone);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setPhone(((java.lang.String) (vmPhone)));
            }
        }
    };
    /**
     * Pushes the text of mLoginPhoneNation into the view model's areaName whenever that text
     * changes.
     */
    private android.databinding.InverseBindingListener mLoginPhoneNationandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.areaName
            //         is vm.setAreaName((java.lang.String) callbackArg_0)
            java.lang.String vmAreaName = android.databinding.adapters.TextViewBindingAdapter.getTextString(mLoginPhoneNation);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAreaName(((java.lang.String) (vmAreaName)));
            }
        }
    };
    /**
     * Writes the text of mboundView3 (slot 3, a TextView with no public field) into the view
     * model's areaNumber.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.areaNumber
            //         is vm.setAreaNumber((java.lang.String) callbackArg_0)
            java.lang.String vmAreaNumber = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAreaNumber(((java.lang.String) (vmAreaNumber)));
            }
        }
    };

    public FragmentResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indexes 0 to 19, one for each view the constructor casts or stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the view model, which setVm registers
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[19]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[9]
            , (com.tuo.customview.VerificationCodeView) bindings[15]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[5]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mChangeNewPassword.setTag(null);
        this.mLoginPhone.setTag(null);
        this.mLoginPhoneNation.setTag(null);
        this.mResetPasswordNext.setTag(null);
        this.mResetPhoneNext.setTag(null);
        this.mResetResetNext.setTag(null);
        this.mResetVerifyAgain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 4);
        mCallback47 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 2);
        mCallback50 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 5);
        mCallback48 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 3);
        // Each id matches a case in _internalCallbackOnClick: 1 calls getSelectNation, 2 and 3
        // call getVerification, 4 calls testVerification and 5 calls resetPassword.
        mCallback46 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 1);
        // The first executeBindings starts from the all-ones initial flags, so it attaches
        // listeners and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, but every mask tested in executeBindings includes 0x40, so
                // this rebinds all text, watchers and listeners.
                mDirtyFlags = 0x40L;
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
        // 41 and 1 are the ids that setVm and setHandler pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (41 == variableId) {
            setVm((info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel) variable);
        }
        else if (1 == variableId) {
            setHandler((info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel Vm) {
        // Moves the observation in local field slot 0 from the previous view model to this one, so
        // only this object's property notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in all four text masks, so a new view model refreshes every bound text
            // view.
            mDirtyFlags |= 0x1L;
        }
        // binding id of vm
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No executeBindings mask tests bit 0x2 by itself. Clicks read mHandler directly, so a
            // handler change needs no listener update.
            mDirtyFlags |= 0x2L;
        }
        // binding id of handler
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel Vm, int fieldId) {
        // fieldId 0 sets 0x1, the same bit setVm uses, which refreshes all four texts. Ids 21, 35,
        // 40 and 16 set 0x4, 0x8, 0x10 and 0x20, and each of those refreshes only one text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for an unlisted fieldId leaves the flags unchanged, so no view is
        // refreshed for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so bits set while this pass runs are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // These locals stay null when vm is null or when their bits are clear; null is then the
        // text written to the view.
        java.lang.String vmAreaName = null;
        java.lang.String vmPassword = null;
        java.lang.String vmPhone = null;
        info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel vm = mVm;
        java.lang.String vmAreaNumber = null;
        info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;

        // 0x7d is every bit except 0x2, so a handler-only change skips all view-model reads.
        if ((dirtyFlags & 0x7dL) != 0) {



                // Example: a change to field 21 sets 0x4. Since 0x4 & 0x45 is nonzero, only
                // areaName is read and only mLoginPhoneNation is written; 0x4 & 0x61 is zero, so
                // the password view is left untouched.
                if ((dirtyFlags & 0x45L) != 0 && vm != null) {
                    // read vm.areaName
                    vmAreaName = vm.getAreaName();
                }
                if ((dirtyFlags & 0x61L) != 0 && vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                if ((dirtyFlags & 0x51L) != 0 && vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
                if ((dirtyFlags & 0x49L) != 0 && vm != null) {
                    // read vm.areaNumber
                    vmAreaNumber = vm.getAreaNumber();
                }
        }
        // Bit 0x20 (field 16), bit 0x1 or bit 0x40 writes vmPassword into mChangeNewPassword.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mChangeNewPassword, vmPassword);
        }
        // Runs only when bit 0x40 is set, by invalidateAll or the initial all-ones flags, so
        // watchers and click listeners are not reinstalled on ordinary view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mChangeNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mChangeNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLoginPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLoginPhoneNation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginPhoneNationandroidTextAttrChanged);
            // mResetPasswordNext goes to callback 5, mResetPhoneNext to 2, mResetResetNext to 4,
            // mResetVerifyAgain to 3 and mboundView1 to 1.
            this.mResetPasswordNext.setOnClickListener(mCallback50);
            this.mResetPhoneNext.setOnClickListener(mCallback47);
            this.mResetResetNext.setOnClickListener(mCallback49);
            this.mResetVerifyAgain.setOnClickListener(mCallback48);
            this.mboundView1.setOnClickListener(mCallback46);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginPhone, vmPhone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginPhoneNation, vmAreaName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAreaNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local and does nothing when it is null, so clicks that
        // arrive before setHandler are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getSelectNation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getVerification();
                }
                break;
            }
            // Makes the same handler call as case 2, but is reached from mResetVerifyAgain instead
            // of mResetPhoneNext.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getVerification();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.testVerification();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from mResetPasswordNext through callback id 5.
                    handler.resetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.areaName
        flag 3 (0x8L): vm.areaNumber
        flag 4 (0x10L): vm.phone
        flag 5 (0x20L): vm.password
        flag 6 (0x40L): null
    flag mapping end*/
}
