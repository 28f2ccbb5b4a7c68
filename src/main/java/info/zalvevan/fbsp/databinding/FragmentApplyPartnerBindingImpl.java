/*
 * Collects every view of the apply-partner form into a 28-slot array and hands them to the
 * superclass. It has no variables and no observables. The dirty-flag steps still run, but a
 * binding pass only clears mDirtyFlags and writes nothing to the views. As in
 * FragmentAddAddressBindingImpl, the flag is read and written under synchronized(this).
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentApplyPartnerBindingImpl extends FragmentApplyPartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each non-root view with an id gets its own slot from 1 to 27; slot 0 holds the root
        // RelativeLayout that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scv_my_partner, 1);
        sViewsWithIds.put(R.id.tv_apply_partner_name, 2);
        sViewsWithIds.put(R.id.ll_nation_area, 3);
        sViewsWithIds.put(R.id.tv_apply_partner_phonenum_area, 4);
        sViewsWithIds.put(R.id.tv_apply_partner_phonenum, 5);
        sViewsWithIds.put(R.id.tv_apply_partner_wechatnum, 6);
        sViewsWithIds.put(R.id.rl_apply_partner_address, 7);
        sViewsWithIds.put(R.id.tv_area_tip, 8);
        sViewsWithIds.put(R.id.tv_apply_partner_address, 9);
        sViewsWithIds.put(R.id.iv_apply_partner_address_more, 10);
        sViewsWithIds.put(R.id.tv_apply_partner_beizhu, 11);
        sViewsWithIds.put(R.id.et_apply_partner_beizhu, 12);
        sViewsWithIds.put(R.id.ll_apply_partner_tuijian, 13);
        sViewsWithIds.put(R.id.tv_apply_partner_tuijian, 14);
        sViewsWithIds.put(R.id.rl_apply_partner_bankcard, 15);
        sViewsWithIds.put(R.id.iv_apply_card_info_more, 16);
        sViewsWithIds.put(R.id.ll_apply_partner_card_child, 17);
        sViewsWithIds.put(R.id.tv_apply_partner_cardowner, 18);
        sViewsWithIds.put(R.id.tv_apply_partner_cardonum, 19);
        sViewsWithIds.put(R.id.tv_apply_partner_bank, 20);
        sViewsWithIds.put(R.id.tv_apply_partner_bank_branch, 21);
        sViewsWithIds.put(R.id.rl_apply_partner_idcard, 22);
        sViewsWithIds.put(R.id.iv_apply_idcard_more, 23);
        sViewsWithIds.put(R.id.ll_apply_partner_idCard_child, 24);
        sViewsWithIds.put(R.id.iv_apply_partner_idcard_front, 25);
        sViewsWithIds.put(R.id.iv_apply_partner_idcard_back, 26);
        sViewsWithIds.put(R.id.tv_apply_partner_commit, 27);
    }
    /**
     * Root RelativeLayout taken from slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentApplyPartnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: index 0 for the root plus the 27 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentApplyPartnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot recorded for that view in sViewsWithIds. For example,
        // et_apply_partner_beizhu is mapped to slot 12, which feeds etApplyPartnerBeizhu. A wrong
        // index would hand over the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (io.cess.core.ptr.PtrScrollView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, unlike the add-address binding, which also clears
        // its five bound inputs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1 so one initial pass runs; that pass has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags, even though no
            // pass writes any view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only taken and cleared; no variable reads or view writes follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
