/*
 * Binds three string variables to three text views of the live-end layout, and passes the back,
 * order and beijing views to its parent. Each setter stores its string, sets one dirty bit under
 * the object lock and asks for a rebind. executeBindings later swaps the bits out and writes only
 * the changed strings into their views. Bit 3 marks a full refresh; invalidateAll sets it, and the
 * constructor calls invalidateAll so the first pass writes all three views.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class LiveEndViewBindingImpl extends LiveEndViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array, so the back, order and beijing views land
        // in slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_end_back, 4);
        sViewsWithIds.put(R.id.live_to_order, 5);
        sViewsWithIds.put(R.id.beijing, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LiveEndViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 are read below as the root layout and the three text views, and 4 to
        // 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveEndViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, and onFieldChange below reports no
        // change for any field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[4]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every field is set, and replaces the all-ones start value of mDirtyFlags with
        // the single refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending per-variable bits with bit 3, but every
                // mask in executeBindings includes bit 3, so all three views still refresh.
                mDirtyFlags = 0x8L;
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
        // Unknown ids change nothing and return false. A non-null value that is not a String
        // throws ClassCastException at the cast.
        if (39 == variableId) {
            setGoodsCount((String) variable);
        }
        else if (38 == variableId) {
            setPersonCount((String) variable);
        }
        else if (45 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsCount(@Nullable String GoodsCount) {
        // The field is written before the bit is set, so a pass that sees bit 0 also reads this
        // value.
        this.mGoodsCount = GoodsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the change, using the same id that setVariable
        // accepts for this variable.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPersonCount(@Nullable String PersonCount) {
        this.mPersonCount = PersonCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under the lock the setters use, so a bit set meanwhile lands
            // either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsCount = mGoodsCount;
        java.lang.String personCount = mPersonCount;
        java.lang.String time = mTime;
        // 0xc is bit 2 (time) plus bit 3 (refresh). For example, after only setTime the flags are
        // 0x4, and only this view is written.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, time);
        }
        // 0xa is bit 1 (personCount) plus the refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personCount);
        }
        // 0x9 is bit 0 (goodsCount) plus the refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsCount
        flag 1 (0x2L): personCount
        flag 2 (0x4L): time
        flag 3 (0x8L): null
    flag mapping end*/
}
