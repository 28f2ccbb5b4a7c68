/*
 * Concrete binding for the identity-authentication layout: it locates eleven views, hands ten to
 * the parent and keeps the root itself. The layout declares no variables or expressions. The
 * dirty-flag cycle still runs, with the constructor setting the flag and a pass clearing it, but
 * nothing is ever written to a view.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public class FragmentIdentityAuthBindingImpl extends FragmentIdentityAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot. Slot 0 is the root, which has no entry here and is stored
        // in mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bind, 1);
        sViewsWithIds.put(R.id.ll_apply_partner_idCard_child, 2);
        sViewsWithIds.put(R.id.iv_idcard_front_real, 3);
        sViewsWithIds.put(R.id.iv_idcard_back_real, 4);
        sViewsWithIds.put(R.id.rl_connect_kefu, 5);
        sViewsWithIds.put(R.id.tv_connect_kefu, 6);
        sViewsWithIds.put(R.id.rl_unbind, 7);
        sViewsWithIds.put(R.id.iv_idcard_front, 8);
        sViewsWithIds.put(R.id.iv_idcard_back, 9);
        sViewsWithIds.put(R.id.tv_idcard_commit, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentIdentityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, so nothing here registers for change events.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The constructor sets it once so that a first pass runs and
                // clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change event reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending flag. With no bound expressions, hasPendingBindings turns false
        // after the first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
