/*
 * Implements the my-order binding, which has no variables. The constructor maps the layout into a
 * four-slot array, hands slots 1 to 3 to the parent's view fields and queues a rebind. Nothing is
 * bound to data, so executeBindings only clears mDirtyFlags under the lock, which is all
 * hasPendingBindings checks.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;

public class FragmentMineMyOrderBindingImpl extends FragmentMineMyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the LinearLayout root and these three ids fill slots 1 to 3, so mapBindings is
        // given 4 slots.
        sViewsWithIds.put(R.id.mMyOrder_TabLayout, 1);
        sViewsWithIds.put(R.id.mOrder_LoadingLayout, 2);
        sViewsWithIds.put(R.id.mMyOrder_PtrRecyclerView, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMineMyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMineMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order: the recycler view from slot 3, the tabs
        // from slot 1, the loading layout from slot 2.
        super(bindingComponent, root, 0
                , (PtrRecyclerView) bindings[3]
                , (TabLayout) bindings[1]
                , (BaseRelativeLayout) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used. Once executeBindings resets the flags to zero,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is answered with true and the passed value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can reach this method with anything to
        // track.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the flag reset happens here, because the layout has no binding expressions to
        // evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
