/*
 * Finds fourteen views of the product row by id, plus the root LinearLayout in slot 0, and passes
 * them to the superclass constructor in its parameter order. With no variables or expressions,
 * each rebind only clears the dirty flag raised by invalidateAll. The views therefore show
 * whatever the layout, or code using the superclass fields, puts there. If a layout's view types
 * differ from the ones named here, the cast fails with ClassCastException when the binding is
 * built.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

public class MyProductViewBindingImpl extends MyProductViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 in listing order; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.my_pro_pic, 2);
        sViewsWithIds.put(R.id.tv_pro_title, 3);
        sViewsWithIds.put(R.id.rl_pro_price, 4);
        sViewsWithIds.put(R.id.tv_pro_RMB, 5);
        sViewsWithIds.put(R.id.tv_pro_price, 6);
        sViewsWithIds.put(R.id.tv_pro_cutdown, 7);
        sViewsWithIds.put(R.id.tv_pro_cutdown_price, 8);
        sViewsWithIds.put(R.id.tv_xihuo, 9);
        sViewsWithIds.put(R.id.tv_xihuo_price, 10);
        sViewsWithIds.put(R.id.tv_pro_state, 11);
        sViewsWithIds.put(R.id.view_line_heng, 12);
        sViewsWithIds.put(R.id.tv_un_show, 13);
        sViewsWithIds.put(R.id.tv_publish_idea, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyProductViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyProductViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters, not slot order. The first argument is slot 2,
        // my_pro_pic as a RoundedImageView, and the last is slot 12, view_line_heng, taken as a
        // plain View.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is dropped.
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
            // Clearing is the whole pass; hasPendingBindings is false from here on until the next
            // invalidateAll.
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
