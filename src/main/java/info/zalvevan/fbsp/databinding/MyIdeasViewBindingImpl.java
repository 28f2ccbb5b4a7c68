/*
 * Concrete binding for the ideas layout: it resolves the RelativeLayout root and nine child views
 * by id, passes the children to the parent's typed fields, and then schedules one rebind. It has
 * no variables or observed fields. For that reason the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a single bit and writes nothing to
 * the views.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class MyIdeasViewBindingImpl extends MyIdeasViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; the constructor reads each child
        // back by these numbers, for example tv_ideas_time from slot 1 and tv_publish_again from
        // slot 9.
        sViewsWithIds.put(R.id.tv_ideas_time, 1);
        sViewsWithIds.put(R.id.tv_ideas_state, 2);
        sViewsWithIds.put(R.id.view_line_1, 3);
        sViewsWithIds.put(R.id.tv_ideas_wenan, 4);
        sViewsWithIds.put(R.id.view_line_2, 5);
        sViewsWithIds.put(R.id.rcv_image_viewer, 6);
        sViewsWithIds.put(R.id.view_line_3, 7);
        sViewsWithIds.put(R.id.tv_delete_idea, 8);
        sViewsWithIds.put(R.id.tv_publish_again, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MyIdeasViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyIdeasViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so the
        // RecyclerView from slot 6 comes first and the delete text view from slot 8 comes second.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is set under the lock before requestRebind, so hasPendingBindings
                // already reports true while the rebind is still waiting.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is reset under the lock, so hasPendingBindings returns false after this
            // pass until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
