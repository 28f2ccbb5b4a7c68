/*
 * Concrete binding for fragment_my_advert that finds its nine views once and keeps the dirty-flag
 * bookkeeping ViewDataBinding drives. The constructor has mapBindings fill a nine-slot array,
 * casts each slot into the matching parent field, marks the root, then schedules a first pass. No
 * variable is stored and no observable is registered, so executeBindings only clears the flags.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.core.ptr.PtrScrollView;

public class FragmentMyAdvertBindingImpl extends FragmentMyAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, for example R.id.iv_my_advert to 3,
        // which becomes ivMyAdvert. Slot 0 is absent because mapBindings puts the root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_my_ad_erweima, 1);
        sViewsWithIds.put(R.id.tv_my_ad_erweima, 2);
        sViewsWithIds.put(R.id.iv_my_advert, 3);
        sViewsWithIds.put(R.id.tv_save_erweima, 4);
        sViewsWithIds.put(R.id.tv_share_erweima, 5);
        sViewsWithIds.put(R.id.rl_my_ad_erweima_muban, 6);
        sViewsWithIds.put(R.id.tv_my_ad_erweima_muban, 7);
        sViewsWithIds.put(R.id.rcv_my_advert, 8);
    }

    public FragmentMyAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. bindings[0], the root,
        // becomes ptrAdScroll. localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (PtrScrollView) bindings[0]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.ptrAdScroll.setTag(null);
        // setRootTag records this binding on the root view, so later lookups from that view return
        // this same instance.
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value makes hasPendingBindings report
                // true.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock so an invalidateAll racing with this pass still
            // leaves its flag for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
