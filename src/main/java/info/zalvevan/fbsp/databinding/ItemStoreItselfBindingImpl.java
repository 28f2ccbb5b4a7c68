/*
 * Fills a store row from a StoreListVoListBean: name and phone go to the public TextViews and the
 * address goes to a private one. The constructor maps five slots. Slot 0 is the root, slots 1 to 3
 * are the three bound TextViews, and slot 4 is the CheckBox found by id. setResult and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and rewrites all three texts if either bit is set.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class ItemStoreItselfBindingImpl extends ItemStoreItselfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The CheckBox is the only view located by id, placed in slot 4.
        sViewsWithIds.put(R.id.mItem_address_single, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemStoreItselfBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStoreItselfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the texts refresh only after setResult or invalidateAll runs
        // again, not when the bean's own values change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The address view has no public field, so it is held privately here.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDeliveryAddressName.setTag(null);
        this.tvDeliveryAddressPhonenum.setTag(null);
        setRootTag(root);
        // Runs a first pass so all texts are set, even if no result has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, marking a full refresh.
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
        // 13 is the result's variable id; other ids return false.
        if (13 == variableId) {
            setResult((info.zalvevan.fbsp.model.StoreListVoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable info.zalvevan.fbsp.model.StoreListVoListBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // The OR keeps any full-refresh bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setResult during this pass triggers
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.StoreListVoListBean result = mResult;
        java.lang.String resultStoreName = null;
        java.lang.String resultStorePhone = null;
        java.lang.String resultStoreAddress = null;

        // Either bit passes the 0x3 mask; with a null result all three strings stay null, which
        // empties the address, name and phone texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (result != null) {
                    // read result.storeName
                    resultStoreName = result.getStoreName();
                    // read result.storePhone
                    resultStorePhone = result.getStorePhone();
                    // read result.storeAddress
                    resultStoreAddress = result.getStoreAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resultStoreAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryAddressName, resultStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryAddressPhonenum, resultStorePhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
