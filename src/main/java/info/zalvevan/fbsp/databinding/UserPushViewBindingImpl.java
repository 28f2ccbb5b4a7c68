/*
 * Fills the user_push_view views and shows the title of a GetMySendedMsgList in the TextView at
 * slot 1. setData, or setVariable with id 5, stores the item, raises dirty bit 0x1 and asks for a
 * rebind; invalidateAll raises 0x2 instead. executeBindings then takes and clears the bits under
 * the object's lock. When either bit is set, it writes the title, or an empty string if the item
 * or its title is null. The other views are only handed to the superclass and are not written
 * here.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetMySendedMsgList;

public class UserPushViewBindingImpl extends UserPushViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are the views found by id. Slot 0 is the root and slot 1 is a TextView with
        // no entry here, so neither is listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_desc, 2);
        sViewsWithIds.put(R.id.tv_send_time, 3);
        sViewsWithIds.put(R.id.view_line_shu, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.iv_push_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public UserPushViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserPushViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This TextView is not in the id map above, yet it is the only view executeBindings writes
        // to.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Id 5 is the same id that setData reports through notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged. A value of another type fails the cast
        // with a ClassCastException.
        if (5 == variableId) {
            setData((GetMySendedMsgList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GetMySendedMsgList Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetMySendedMsgList data = mData;
        java.lang.String dataTitle = null;
        boolean dataTitleNull = false;
        java.lang.String dataTitleText = null;

        // The mask 0x3 covers both setData (0x1) and invalidateAll (0x2). For example, after
        // setData alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }

                // read data.title == null
                dataTitleNull = dataTitle == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataTitleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.title == null ? "" : data.title
                dataTitleText = dataTitleNull ? "" : dataTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
