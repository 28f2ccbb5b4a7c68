/*
 * Finds each view of the bank card page once, through a table from view id to array slot, and
 * hands the views to the parent's fields. It keeps a dirty-flag word for the rebind cycle. The
 * layout has no variables and no observed fields, so a binding pass only clears the flags.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentBindCardBindingImpl extends FragmentBindCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root LinearLayout, so the ids take slots 1 to 12, and mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bank_unbind, 1);
        sViewsWithIds.put(R.id.et_bind_bank_holder, 2);
        sViewsWithIds.put(R.id.et_bind_bank_num, 3);
        sViewsWithIds.put(R.id.et_bind_bank_apply, 4);
        sViewsWithIds.put(R.id.et_bind_bank_sub, 5);
        sViewsWithIds.put(R.id.tv_apply_partner_commit, 6);
        sViewsWithIds.put(R.id.rl_bind_bank_already, 7);
        sViewsWithIds.put(R.id.iv_bank_da, 8);
        sViewsWithIds.put(R.id.tv_bank_name, 9);
        sViewsWithIds.put(R.id.tv_image_branch, 10);
        sViewsWithIds.put(R.id.tv_image_card_no, 11);
        sViewsWithIds.put(R.id.rl_connect_kefu, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBindCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order. For example,
        // et_bind_bank_apply maps to slot 4, so bindings[4] goes first and becomes
        // etBindBankApply.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched the root on. setRootTag then tags the root with
        // this binding so later lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts as all ones and invalidateAll sets it to 0x1.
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
        // Takes the flags and resets them under the same lock that setters use. With no
        // expressions to apply, clearing them is all this pass does.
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
