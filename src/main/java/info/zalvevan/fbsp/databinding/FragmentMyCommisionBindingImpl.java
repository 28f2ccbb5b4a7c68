/*
 * Concrete binding for fragment_my_commision. A static table maps each view id in the layout to a
 * slot index, and the constructor has the base class walk the view tree into a 45-slot array.
 * Those slots are then passed to the abstract parent as its typed view fields. Pending work is
 * tracked in one dirty-flag word guarded by synchronized(this): invalidateAll and
 * onChangePresenter set bits, hasPendingBindings reads them, and executeBindings takes and clears
 * them. setVariable routes numeric variable ids to the two setters, which store their values by
 * plain field assignment.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentMyCommisionBindingImpl extends FragmentMyCommisionBinding {

  /**
   * The layout declares no included layouts, so mapBindings receives null for the include table.
   */
  @Nullable
   private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view's resource id to its index in the bindings array. Indices run from 1 to 44 and
   * index 0 holds the root layout, which is why the array size passed to mapBindings is 45.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, R.id.iv_zhuangshi goes to slot 1, and the private constructor reads
        // bindings[1] as the ImageView argument. Any change to an index here must be matched by
        // the read of that slot in the constructor.
        sViewsWithIds.put(R.id.iv_zhuangshi, 1);
        sViewsWithIds.put(R.id.ptr_scroll_commision, 2);
        sViewsWithIds.put(R.id.rl_commision_head, 3);
        sViewsWithIds.put(R.id.tv_gongji, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.rl_single_live_order, 7);
        sViewsWithIds.put(R.id.tv_single_live_order, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.ll_commision_bar, 10);
        sViewsWithIds.put(R.id.rl_commision_bar_1, 11);
        sViewsWithIds.put(R.id.tv_commision_price_1, 12);
        sViewsWithIds.put(R.id.tv_commision_bar_1, 13);
        sViewsWithIds.put(R.id.tv_order_customer, 14);
        sViewsWithIds.put(R.id.rl_commision_bar_2, 15);
        sViewsWithIds.put(R.id.tv_commision_price_2, 16);
        sViewsWithIds.put(R.id.tv_commision_bar_2, 17);
        sViewsWithIds.put(R.id.tv_order_partner, 18);
        sViewsWithIds.put(R.id.rl_commision_bar_3, 19);
        sViewsWithIds.put(R.id.tv_commision_price_3, 20);
        sViewsWithIds.put(R.id.tv_commision_bar_3, 21);
        sViewsWithIds.put(R.id.tv_order_partner_customer, 22);
        sViewsWithIds.put(R.id.rl_commision_bar_4, 23);
        sViewsWithIds.put(R.id.tv_commision_price_4, 24);
        sViewsWithIds.put(R.id.tv_commision_bar_4, 25);
        sViewsWithIds.put(R.id.tv_order_live, 26);
        sViewsWithIds.put(R.id.rl_commision_bar_5, 27);
        sViewsWithIds.put(R.id.tv_commision_price_5, 28);
        sViewsWithIds.put(R.id.tv_commision_bar_5, 29);
        sViewsWithIds.put(R.id.tv_order_tuijian, 30);
        sViewsWithIds.put(R.id.rl_commision_bar_6, 31);
        sViewsWithIds.put(R.id.tv_commision_price_6, 32);
        sViewsWithIds.put(R.id.tv_commision_bar_6, 33);
        sViewsWithIds.put(R.id.tv_order_xihuo, 34);
        sViewsWithIds.put(R.id.tv_tishi, 35);
        sViewsWithIds.put(R.id.tv_all_tixian, 36);
        sViewsWithIds.put(R.id.tv_all_2, 37);
        sViewsWithIds.put(R.id.tv_all_3, 38);
        sViewsWithIds.put(R.id.tv_all_4, 39);
        // The toolbar sits late in this table at slot 40 but is the first view argument to the
        // parent constructor. Table order does not have to follow field order; only the slot
        // numbers must agree.
        sViewsWithIds.put(R.id.custom_toolbar_id2, 40);
        sViewsWithIds.put(R.id.tv_shouyi, 41);
        sViewsWithIds.put(R.id.tv_ketixian, 42);
        sViewsWithIds.put(R.id.tv_yitixian, 43);
        sViewsWithIds.put(R.id.tv_liushi, 44);
    }

  /**
   * Starts with every bit set, and invalidateAll in the constructor overwrites it with 0x4L before
   * construction ends. mboundView0 is the root RelativeLayout from slot 0; it has no entry in
   * sViewsWithIds, so this class keeps it rather than the parent.
   */
  private long mDirtyFlags = -1L;@NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point. mapBindings scans the hierarchy under root and fills a 45-slot array
     * using sViewsWithIds and sIncludes, and the filled array goes to the private constructor.
     */
    public FragmentMyCommisionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects and passes them in the parent's parameter
     * order. The 1 is the local field count, matching the single case 0 handled in onFieldChange.
     */
    private FragmentMyCommisionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(android.support.v7.widget.Toolbar) bindings[40]
            ,(android.widget.ImageView) bindings[1]
            ,(android.widget.LinearLayout) bindings[10]
            ,(io.cess.core.ptr.PtrScrollView) bindings[2]
            ,(android.widget.RelativeLayout) bindings[11]
            ,(android.widget.RelativeLayout) bindings[15]
            ,(android.widget.RelativeLayout) bindings[19]
            ,(android.widget.RelativeLayout) bindings[23]
            ,(android.widget.RelativeLayout) bindings[27]
            ,(android.widget.RelativeLayout) bindings[31]
            ,(android.widget.RelativeLayout) bindings[3]
            ,(android.widget.RelativeLayout) bindings[7]
            ,(android.widget.HorizontalScrollView) bindings[9]
            ,(info.zalvevan.fbsp.view.CommonButton) bindings[37]
            ,(android.widget.TextView) bindings[38]
            ,(android.widget.TextView) bindings[39]
            ,(info.zalvevan.fbsp.view.CommonButton) bindings[36]
            ,(android.widget.TextView) bindings[13]
            ,(android.widget.TextView) bindings[17]
            ,(android.widget.TextView) bindings[21]
            ,(android.widget.TextView) bindings[25]
            ,(android.widget.TextView) bindings[29]
            ,(android.widget.TextView) bindings[33]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[16]
            ,(android.widget.TextView) bindings[20]
            ,(android.widget.TextView) bindings[24]
            ,(android.widget.TextView) bindings[28]
            ,(android.widget.TextView) bindings[32]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[42]
            ,(android.widget.TextView) bindings[44]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[26]
            ,(android.widget.TextView) bindings[18]
            ,(android.widget.TextView) bindings[22]
            ,(android.widget.TextView) bindings[30]
            ,(android.widget.TextView) bindings[34]
            ,(android.widget.TextView) bindings[41]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[35]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[43]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once for the
        // freshly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so earlier bits are dropped.
                // Any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // Called only after the lock is released, so scheduling the rebind does not happen while
        // this binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is visible
        // here.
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
        // variable ids: 33 = presenter, 15 = commissionStatus
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.minemessage.MyCommisionPresenter) variable);
        }
        else if (15 == variableId) {
            setCommissionStatus((info.zalvevan.fbsp.model.FindCommissionByCommissionStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.minemessage.MyCommisionPresenter Presenter) {
        // Assigns the field without setting a dirty bit or requesting a rebind, so this call does
        // not change what hasPendingBindings reports.
        this.mPresenter = Presenter;
    }

    @Override
    public void setCommissionStatus(@Nullable info.zalvevan.fbsp.model.FindCommissionByCommissionStatus CommissionStatus) {
        // Like setPresenter, only assigns the field; the dirty flags and rebind scheduling are
        // untouched.
        this.mCommissionStatus = CommissionStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.minemessage.MyCommisionPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.minemessage.MyCommisionPresenter Presenter, int fieldId) {
        // Only field id 0 counts, which in data binding is the id for a whole-object change. It
        // sets bit 0x1 and returns true so the base schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A change flagged after the clear
        // stays set for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
