/*
 * Fills a partner row from a PartnerUserBySearch. setUserBySearch stores the object, sets dirty
 * bit 0x1 and requests a rebind; executeBindings later writes the mobile number, a login-count
 * line and the username into three text views. A 64-bit dirty mask guards each step, with bit 0x2
 * set by invalidateAll to force a full refresh and bits 0x4 to 0x20 recording which null branch
 * was taken. Views that are only looked up by id, such as the delete and edit ones, are handed to
 * the parent and never written here.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.PartnerUserBySearch;

public class MyPartnerViewBindingImpl extends MyPartnerViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only children without expressions are listed by id; slots 1 to 3 (name, phone and login
        // count) are found through their binding tags, which is why the constructor clears those
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_my_partner_head, 4);
        sViewsWithIds.put(R.id.tv_name_tip, 5);
        sViewsWithIds.put(R.id.tv_second_partner, 6);
        sViewsWithIds.put(R.id.tv_color_06823E, 7);
        sViewsWithIds.put(R.id.tv_tuiguang_name_tip, 8);
        sViewsWithIds.put(R.id.tv_regiest_tiem, 9);
        sViewsWithIds.put(R.id.tv_check_order, 10);
        sViewsWithIds.put(R.id.tv_check_customer, 11);
        sViewsWithIds.put(R.id.tv_edit_message, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MyPartnerViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyPartnerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Each of the four views that receive expressions has its lookup tag cleared once it has
        // been captured.
        this.ivPhoneIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMyPartnerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes every 0x3 check in executeBindings pass, so all three texts
                // are rewritten even if no user was ever set.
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
        // Only variable id 19 is accepted; any other id leaves the state untouched and returns
        // false, so the caller can tell the variable was not taken.
        if (19 == variableId) {
            setUserBySearch((PartnerUserBySearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserBySearch(@Nullable PartnerUserBySearch UserBySearch) {
        this.mUserBySearch = UserBySearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding of the new value; the rebind
        // itself is only scheduled, not run inline.
        notifyPropertyChanged(19);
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
            // The mask is copied and reset under the lock, so changes that arrive during this pass
            // stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userBySearchLognNumber = 0;
        java.lang.String userBySearchMobile = null;
        java.lang.String loginNumText = null;
        java.lang.String userBySearchUsername = null;
        java.lang.String phoneText = null;
        info.zalvevan.fbsp.model.PartnerUserBySearch userBySearch = mUserBySearch;
        boolean userBySearchUsernameIsNull = false;
        boolean userBySearchMobileIsNull = false;
        java.lang.String partnerNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user the three reads are skipped, so username and mobile stay null
                // and the count stays 0.
                if (userBySearch != null) {
                    // read userBySearch.username
                    userBySearchUsername = userBySearch.getUsername();
                    // read userBySearch.lognNumber
                    userBySearchLognNumber = userBySearch.getLognNumber();
                    // read userBySearch.mobile
                    userBySearchMobile = userBySearch.getMobile();
                }

                // read userBySearch.username == null
                userBySearchUsernameIsNull = ((userBySearchUsername) == (null));
                // The count is appended by string concatenation; a lognNumber of 5 gives the
                // string_login_num text followed by "5", and a null user gives that text followed
                // by "0".
                loginNumText = mboundView3.getResources().getString(R.string.string_login_num) + userBySearchLognNumber;
                // read userBySearch.mobile == null
                userBySearchMobileIsNull = ((userBySearchMobile) == (null));
                if((dirtyFlags & 0x3L) != 0) {
                    if(userBySearchUsernameIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(userBySearchMobileIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Null fields become empty strings, so the views are cleared instead of keeping
                // old text; a user with a null mobile but a set username shows an empty phone and
                // the name.
                phoneText = userBySearchMobileIsNull ? "" : userBySearchMobile;
                partnerNameText = userBySearchUsernameIsNull ? "" : userBySearchUsername;
        }
        // All three texts are written together whenever the user changed or a full invalidation is
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ivPhoneIcon, phoneText);
            TextViewBindingAdapter.setText(this.mboundView3, loginNumText);
            TextViewBindingAdapter.setText(this.tvMyPartnerName, partnerNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBySearch
        flag 1 (0x2L): null
        flag 2 (0x4L): userBySearch.mobile == null ? "" : userBySearch.mobile, mobile not null
        flag 3 (0x8L): userBySearch.mobile == null ? "" : userBySearch.mobile, mobile null
        flag 4 (0x10L): userBySearch.username == null ? "" : userBySearch.username, username not null
        flag 5 (0x20L): userBySearch.username == null ? "" : userBySearch.username, username null
    flag mapping end*/
}
