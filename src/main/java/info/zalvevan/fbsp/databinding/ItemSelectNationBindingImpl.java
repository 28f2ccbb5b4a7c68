/*
 * Shows a SelectNationBean's area and areaNumber in two TextViews of item_select_nation. No view
 * is looked up by id, so the three-slot bindings array holds only the root and the two bound
 * TextViews. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock, then writes both texts whenever
 * either bit is set.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSelectNationBindingImpl extends ItemSelectNationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs lookup by id here, so the array is filled only from the layout's bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSelectNationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, area text at 1, area-number text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectNationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views up, and 0 observed fields, so changes inside the model bean are not
        // watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, marking a full refresh that executeBindings treats like a new
                // model.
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
        // 24 is the model's variable id; any other id returns false.
        if (24 == variableId) {
            setModel((info.zalvevan.fbsp.model.SelectNationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable info.zalvevan.fbsp.model.SelectNationBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR preserves a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a concurrent setModel schedule its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.model.SelectNationBean model = mModel;
        java.lang.String modelArea = null;
        java.lang.String modelAreaNumber = null;

        // After the constructor dirtyFlags is 0x2, which the mask accepts, so the model is read; a
        // null model leaves both strings null and empties both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.area
                    modelArea = model.getArea();
                    // read model.areaNumber
                    modelAreaNumber = model.getAreaNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAreaNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
