/*
 * Turns an inflated layout into typed view fields and runs a dirty-flag cycle that carries no
 * data. The static table gives each of ten view ids a slot. mapBindings walks the tree into an
 * 11-slot array with the root in slot 0, and the private constructor casts every slot and hands it
 * to the superclass. With no variable or observable declared, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one bit.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentCreateIdeasBindingImpl extends FragmentCreateIdeasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ids take 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_scroll_ideas, 1);
        sViewsWithIds.put(R.id.et_add_message, 2);
        sViewsWithIds.put(R.id.mFeedback_size_tv, 3);
        sViewsWithIds.put(R.id.add_store_images_layout, 4);
        sViewsWithIds.put(R.id.add_store_images, 5);
        sViewsWithIds.put(R.id.store_info_image_picker, 6);
        sViewsWithIds.put(R.id.iv_shop_image, 7);
        sViewsWithIds.put(R.id.iv_shop_video, 8);
        sViewsWithIds.put(R.id.iv_shop_bofang, 9);
        sViewsWithIds.put(R.id.btn_commit_idea, 10);
    }

    public FragmentCreateIdeasBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: the root plus the ten mapped ids. A new table entry needs an
        // index below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreateIdeasBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered. Each cast must match the view in
        // the layout; for example, slot 10 (btn_commit_idea) must be a Button, or building the
        // binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (io.cess.core.ptr.PtrScrollView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[0]
            , (io.cess.core.ImagePicker) bindings[6]
            );
        // Clears the marker tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root view, so the binding can be looked up from that view.
        this.rlBaseLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This also replaces the all-ones start value with the single bit the flag map
                // lists. requestRebind then schedules executeBindings, which clears that bit.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
