/*
 * Collects the row's views once in the constructor. On each rebind, it copies the bound room's
 * title and slogan into two text views held only in this class. setLiveBean, invalidateAll and
 * executeBindings share a dirty-bit long guarded by synchronizing on the binding. Setters raise a
 * bit and request a rebind, and executeBindings takes and clears every bit first. setVariable lets
 * generic callers reach setLiveBean by numeric id.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Shows the title and slogan of the bound LiveRoomInfo; the adapter fills the cover and the badge.
 */
public class MySubViewBindingImpl extends MySubViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the title and slogan views, are not listed, and they are the ones whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.iv_sub_ico, 3);
        sViewsWithIds.put(R.id.tv_live, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.iv_sub_more, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MySubViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MySubViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as mySubLayout. For example, ivSubMore takes slot 6 because
        // iv_sub_more maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // mySubLayout is the root view, so this clears the root's own tag before setRootTag runs.
        this.mySubLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and the 0x3 mask in executeBindings covers it
                // alongside the liveBean bit.
                mDirtyFlags = 0x2L;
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
        // 10 is the same id that setLiveBean reports through notifyPropertyChanged. Other ids
        // return false and change nothing, and a value that isn't a LiveRoomInfo throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setLiveBean((info.zalvevan.fbsp.model.LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveBean(@Nullable info.zalvevan.fbsp.model.LiveRoomInfo LiveBean) {
        // Stored before the bit is raised, so a pass that sees the bit reads this room.
        this.mLiveBean = LiveBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
            // Copy and clear under the lock. A setLiveBean during the pass raises its bit again
            // and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.LiveRoomInfo liveBean = mLiveBean;
        java.lang.String liveBeanTitle = null;
        java.lang.String liveBeanSlogan = null;

        // For example, flags of 0x1 after setLiveBean or 0x2 after invalidateAll both pass the 0x3
        // test; only flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no room bound, the title and slogan stay null, and both views are given null
            // text.
            if (liveBean != null) {
                // read liveBean.title
                liveBeanTitle = liveBean.getTitle();
            }
            if (liveBean != null) {
                // read liveBean.slogan
                liveBeanSlogan = liveBean.getSlogan();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, liveBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, liveBeanSlogan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveBean
        flag 1 (0x2L): null
    flag mapping end*/
}
