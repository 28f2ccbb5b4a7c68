/*
 * Connects a system_message_view root to its five child views and keeps the dirty-flag
 * bookkeeping, but binds no data. There are no variables and no observed fields, and
 * executeBindings writes no view. The views are located through the id table and placed in a
 * six-slot array, with slot 0 as the root.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public class SystemMessageViewBindingImpl extends SystemMessageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot. The constructor below passes slots 3, 4, 5, 1 and 2 in the
        // base class's parameter order: picture, description, detail, time, title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_time, 1);
        sViewsWithIds.put(R.id.tv_message_title, 2);
        sViewsWithIds.put(R.id.iv_message_pic, 3);
        sViewsWithIds.put(R.id.tv_message_desc, 4);
        sViewsWithIds.put(R.id.tv_message_detail, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SystemMessageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SystemMessageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the children were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, so both invalidateAll and the initial all-ones value
                // simply mark a pass as pending.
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
        boolean variableSet = true;
            return variableSet;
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
        // Taking and zeroing the flags is the whole pass; after it, hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
