/*
 * Connects the login layout's views to a LoginViewModel and a LoginHandler in both directions.
 * Model strings flow into six text views in executeBindings, six InverseBindingListener fields
 * copy user edits back through the model's setters, and ten click listeners route taps through
 * _internalCallbackOnClick to handler methods. Each change is recorded as a bit in mDirtyFlags
 * under a lock: setVm, setHandler, onChangeVm and invalidateAll set bits, and executeBindings
 * takes and clears them, refreshing only the views whose mask overlaps. The constructor must end
 * with invalidateAll so that the first pass installs every listener and reads every property.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Implements the Listener interface whose _internalCallbackOnClick receives the source ids 1 to 10
 * given to the click listeners built in the constructor.
 */
public class LoginViewBindingImpl extends LoginViewBinding implements info.zalvevan.fbsp.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are placed by view id into slots 17 to 29 of the 30-slot array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLogin_back, 17);
        sViewsWithIds.put(R.id.mLogin_ViewSwitcher, 18);
        sViewsWithIds.put(R.id.mLogin_phone_lin, 19);
        sViewsWithIds.put(R.id.login_color_06823Eber, 20);
        sViewsWithIds.put(R.id.login_phone_verifi, 21);
        sViewsWithIds.put(R.id.mLogin_verify, 22);
        sViewsWithIds.put(R.id.mLogin_accounts_lin, 23);
        sViewsWithIds.put(R.id.login_name_layout, 24);
        sViewsWithIds.put(R.id.passwd_layout, 25);
        sViewsWithIds.put(R.id.mLogin_prompt, 26);
        sViewsWithIds.put(R.id.mLogin_tv, 27);
        sViewsWithIds.put(R.id.mLogin_phone_accounts, 28);
        sViewsWithIds.put(R.id.view, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its click reaches handler.getSelectNation through mCallback14, built with source id 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Two-way bound to vm.areaNumber: setText in executeBindings writes it, and
     * mboundView3androidTextAttrChanged copies edits back.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Its click runs handler.startLoginPhone, the same method mLoginPhoneBind triggers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field's number is 13 above the source id it is built with; for example,
     * mCallback23 carries id 10 and is set on mLoginFingerprint.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when loginName's text changes, reads it as a String and passes it to
        // vm.setUsername; mVm is read once into a local, and if no vm is bound the edit is
        // dropped, so view and model differ until the next setText.
        @Override
        public void onChange() {
            // Inverse of vm.username
            //         is vm.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as the username listener, but copies loginPasswd's text into vm.setPassword.
     */
    private InverseBindingListener loginPasswdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPasswd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mLoginPhone's text into vm.setPhone, dropping it while no vm is bound.
     */
    private InverseBindingListener mLoginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            //         is vm.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mLoginPhone);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mLoginPhoneNation's text into vm.setAreaName; the area number lives in mboundView3
     * instead.
     */
    private InverseBindingListener mLoginPhoneNationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.areaName
            //         is vm.setAreaName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mLoginPhoneNation);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAreaName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mLoginVerifyNum's text into vm.setVerify, dropping it while no vm is bound.
     */
    private InverseBindingListener mLoginVerifyNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verify
            //         is vm.setVerify((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mLoginVerifyNum);
            // localize variables for thread safety
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setVerify(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies mboundView3's text into vm.setAreaNumber, dropping it while no vm is bound.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.areaNumber
            //         is vm.setAreaNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            info.zalvevan.fbsp.login.LoginViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAreaNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 30-slot array, putting the views named in sViewsWithIds
     * at their listed slots; the private constructor then hands the slots out.
     */
    public LoginViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LoginViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only vm, registered at local id 0 in setVm.
        // The slots are passed by position, so their order must match LoginViewBinding's
        // constructor parameters.
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.view.CommonButton) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ViewSwitcher) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[29]
            );
        // Tags are set to null on each of the 17 views this class binds, after mapping has already
        // located them.
        this.loginButton.setTag(null);
        this.loginName.setTag(null);
        this.loginPasswd.setTag(null);
        this.loginPhonePassword.setTag(null);
        this.mLoginFingerprint.setTag(null);
        this.mLoginForgetPassword.setTag(null);
        this.mLoginPhone.setTag(null);
        this.mLoginPhoneBind.setTag(null);
        this.mLoginPhoneNation.setTag(null);
        this.mLoginPhonePassword.setTag(null);
        this.mLoginVerifyBtn.setTag(null);
        this.mLoginVerifyNum.setTag(null);
        this.mLoginWeChat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 2);
        // Each click listener gets this binding and a source id from 1 to 10, and those ids are
        // exactly the cases in _internalCallbackOnClick; a new click binding needs both a new id
        // here and a matching case.
        mCallback23 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 10);
        mCallback19 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 6);
        mCallback16 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 3);
        mCallback17 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 4);
        mCallback21 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 8);
        mCallback20 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 7);
        mCallback14 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 1);
        mCallback22 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 9);
        mCallback18 = new info.zalvevan.fbsp.generated.callback.OnClickListener(this, 5);
        // Must come last: it sets flag 0x100, whose branch in executeBindings attaches all
        // listeners and whose bit is in every read mask, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set; a setter or invalidateAll keeps it true until
        // executeBindings zeroes the flags.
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
        // 41 and 1 are the same ids setVm and setHandler pass to notifyPropertyChanged; any other
        // id returns false and stores nothing. A value of the wrong type throws ClassCastException
        // from the cast, while null passes and clears the variable.
        if (41 == variableId) {
            setVm((info.zalvevan.fbsp.login.LoginViewModel) variable);
        }
        else if (1 == variableId) {
            setHandler((info.zalvevan.fbsp.login.LoginHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable info.zalvevan.fbsp.login.LoginViewModel Vm) {
        // updateRegistration(0, ...) moves the observer on local field 0 from the previous model
        // to this one before mVm changes, so the old model's changes stop reaching onFieldChange;
        // bit 0x1 then forces all six property reads.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable info.zalvevan.fbsp.login.LoginHandler Handler) {
        // Sets only 0x2, which the outer 0x1fd check in executeBindings excludes, so a handler
        // change alone updates no view; the click cases read mHandler at click time instead.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered vm, is observed; any other local id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((info.zalvevan.fbsp.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(info.zalvevan.fbsp.login.LoginViewModel Vm, int fieldId) {
        // fieldId 0 marks the whole model changed with 0x1, which every property mask includes;
        // each other listed id sets the one bit the flag mapping gives a property, e.g. 21 sets
        // 0x4 for vm.areaName. Returning true asks for a rebind, and unlisted ids return false.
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
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set while views are being
        // updated survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerify = null;
        java.lang.String vmAreaNumber = null;
        // vm and handler are read once for the whole pass; handler is not used below because click
        // cases read mHandler themselves.
        info.zalvevan.fbsp.login.LoginViewModel vm = mVm;
        java.lang.String vmUsername = null;
        java.lang.String vmAreaName = null;
        info.zalvevan.fbsp.login.LoginHandler handler = mHandler;
        java.lang.String vmPassword = null;
        java.lang.String vmPhone = null;

        // 0x1fd is every flag except 0x2: 0x1+0x4+0x8+0x10+0x20+0x40+0x80+0x100 = 0x1fd, so a
        // handler-only change skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each property is read when its own bit, the vm bit 0x1 or the full-invalidate bit
            // 0x100 is set; here 0x121 = 0x100|0x20|0x1. If vm is null the value stays null and
            // null is passed to setText below.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.verify
                        vmVerify = vm.getVerify();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (vm != null) {
                        // read vm.areaNumber
                        vmAreaNumber = vm.getAreaNumber();
                    }
            }
            // Example: onChangeVm with fieldId 46 sets 0x40; that passes 0x1fd and 0x141 but no
            // other mask, so only username is read and only loginName is written.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsername = vm.getUsername();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (vm != null) {
                        // read vm.areaName
                        vmAreaName = vm.getAreaName();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
            }
        }
        // Runs only on 0x100, that is after invalidateAll, so the ten click listeners and six text
        // watchers are attached once per full invalidate, not on each model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.loginButton.setOnClickListener(mCallback20);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswdandroidTextAttrChanged);
            this.loginPhonePassword.setOnClickListener(mCallback17);
            this.mLoginFingerprint.setOnClickListener(mCallback23);
            this.mLoginForgetPassword.setOnClickListener(mCallback18);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLoginPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginPhoneandroidTextAttrChanged);
            this.mLoginPhoneBind.setOnClickListener(mCallback19);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLoginPhoneNation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginPhoneNationandroidTextAttrChanged);
            this.mLoginPhonePassword.setOnClickListener(mCallback16);
            this.mLoginVerifyBtn.setOnClickListener(mCallback15);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLoginVerifyNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLoginVerifyNumandroidTextAttrChanged);
            this.mLoginWeChat.setOnClickListener(mCallback22);
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback21);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Each setText uses the same mask as its read above, so a view is written only when its
        // value was read in this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, vmUsername);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswd, vmPassword);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginPhone, vmPhone);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginPhoneNation, vmAreaName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLoginVerifyNum, vmVerify);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAreaNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler when the click happens and skips the call while no handler is
        // set; ids 6 and 8 both call startLoginPhone, and an id outside 1 to 10 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getSelectNation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getVerification();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showDialogCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startPhonePassword();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.forgetPassword();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startLoginPhone();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached when loginButton is tapped, through mCallback20 with source id 7.
                    handler.login();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startLoginPhone();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startWXLogin();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                info.zalvevan.fbsp.login.LoginHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startFingerprint();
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
        flag 5 (0x20L): vm.verify
        flag 6 (0x40L): vm.username
        flag 7 (0x80L): vm.password
        flag 8 (0x100L): null
    flag mapping end*/
}
