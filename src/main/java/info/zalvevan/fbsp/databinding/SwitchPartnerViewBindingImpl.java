/*
 * Fills four text views of a partner row from one SwitchPartner, each with a label from string
 * resources followed by a value. The area view shows userAddress, the name view username, the
 * phone view mobile and the remarks view remarks. setPartnerList stores the partner, sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and, when either is set, recomputes and writes all four texts. No field is
 * observed, so changes made inside a SwitchPartner show only after setPartnerList or invalidateAll
 * is called again.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.SwitchPartner;

public class SwitchPartnerViewBindingImpl extends SwitchPartnerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, the root and all four text views are found by their binding tags and
        // placed in a five-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvPartnerArea;
    @NonNull
    private final TextView tvPartnerRemarks;

    public SwitchPartnerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchPartnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Slots 1 and 2 go to the public name and phone views; slots 3 and 4 go to
        // the private area and remarks views below.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared after its slot is taken, which frees the tag for other use.
        this.rootLayout.setTag(null);
        this.tvPartnerArea = (TextView) bindings[3];
        this.tvPartnerArea.setTag(null);
        this.tvPartnerRemarks = (TextView) bindings[4];
        this.tvPartnerRemarks.setTag(null);
        this.tvPartnerName.setTag(null);
        this.tvPartnerPhone.setTag(null);
        setRootTag(root);
        // The first pass fills every text view even before any partner is set.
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
        // Only variable id 18, the id setPartnerList notifies, is accepted; any other id returns
        // false.
        if (18 == variableId) {
            setPartnerList((SwitchPartner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartnerList(@Nullable SwitchPartner PartnerList) {
        this.mPartnerList = PartnerList;
        // Bit 0x1 alone is enough, since executeBindings tests both bits together with mask 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwitchPartner partnerList = mPartnerList;
        String userAddress = null;
        String areaText = null;
        String remarksText = null;
        String nameText = null;
        String mobileText = null;
        String userAddressOrEmpty = null;
        String usernameOrEmpty = null;
        String mobileOrEmpty = null;
        boolean userAddressIsNull = false;
        String remarksOrEmpty = null;
        String remarks = null;
        String username = null;
        String remarksLabel = null;
        String mobile = null;
        String areaLabel = null;
        String nameLabel = null;
        String mobileLabel = null;
        boolean usernameIsNull = false;
        boolean remarksIsNull = false;
        boolean mobileIsNull = false;

        // Mask 0x3 means the partner changed or a full invalidation; either way all four texts are
        // recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null partner all four values stay null, so each view shows its label with
                // nothing after it.
                if (partnerList != null) {
                    // read partnerList.userAddress
                    userAddress = partnerList.getUserAddress();
                    // read partnerList.username
                    username = partnerList.getUsername();
                    // read partnerList.mobile
                    mobile = partnerList.getMobile();
                    // read partnerList.remarks
                    remarks = partnerList.getRemarks();
                }


                // read partnerList.userAddress == null
                userAddressIsNull = (userAddress) == (null);
                // read partnerList.username == null
                usernameIsNull = (username) == (null);
                // read partnerList.mobile == null
                mobileIsNull = (mobile) == (null);
                // read partnerList.remarks == null
                remarksIsNull = (remarks) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(userAddressIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(usernameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mobileIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(remarksIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Null fields become the empty string so the concatenation below never prints
                // "null". Example: a null mobile gives the mobile label alone, while mobile "123"
                // gives the label followed by 123.
                if (userAddressIsNull) {
                    // read partnerList.userAddress == null ? "" : partnerList.userAddress
                    userAddressOrEmpty = "";
                }
                else {
                    // read partnerList.userAddress == null ? "" : partnerList.userAddress
                    userAddressOrEmpty = userAddress;
                }
                if (usernameIsNull) {
                    // read partnerList.username == null ? "" : partnerList.username
                    usernameOrEmpty = "";
                }
                else {
                    // read partnerList.username == null ? "" : partnerList.username
                    usernameOrEmpty = username;
                }
                if (mobileIsNull) {
                    // read partnerList.mobile == null ? "" : partnerList.mobile
                    mobileOrEmpty = "";
                }
                else {
                    // read partnerList.mobile == null ? "" : partnerList.mobile
                    mobileOrEmpty = mobile;
                }
                if (remarksIsNull) {
                    // read partnerList.remarks == null ? "" : partnerList.remarks
                    remarksOrEmpty = "";
                }
                else {
                    // read partnerList.remarks == null ? "" : partnerList.remarks
                    remarksOrEmpty = remarks;
                }


                // read @string/string_area
                areaLabel = tvPartnerArea.getResources().getString(R.string.string_area);
                // read @string/string_name
                nameLabel = tvPartnerName.getResources().getString(R.string.string_name);
                // read @string/string_mobile
                mobileLabel = tvPartnerPhone.getResources().getString(R.string.string_mobile);
                // read @string/string_remarks
                remarksLabel = tvPartnerRemarks.getResources().getString(R.string.string_remarks);


                // read @string/string_area + userAddressOrEmpty
                areaText = (areaLabel) + (userAddressOrEmpty);
                // read @string/string_name + usernameOrEmpty
                nameText = (nameLabel) + (usernameOrEmpty);
                // read @string/string_mobile + mobileOrEmpty
                mobileText = (mobileLabel) + (mobileOrEmpty);
                // read @string/string_remarks + remarksOrEmpty
                remarksText = (remarksLabel) + (remarksOrEmpty);
        }
        // Uses the same mask as above, so texts are written only in a pass that just recomputed
        // them; otherwise they are still null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvPartnerArea, areaText);
            TextViewBindingAdapter.setText(this.tvPartnerRemarks, remarksText);
            TextViewBindingAdapter.setText(this.tvPartnerName, nameText);
            TextViewBindingAdapter.setText(this.tvPartnerPhone, mobileText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
