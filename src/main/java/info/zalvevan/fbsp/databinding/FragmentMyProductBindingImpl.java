/*
 * Binds a four-view layout to a MyProductPresenter so that refresh and load-more gestures on its
 * PtrRecyclerView call onRefresh and onLoadMore. The root LinearLayout and the list fill slots 0
 * and 1, and the TabLayout and loading layout are found by id into slots 2 and 3. Construction
 * builds both callbacks and sets bit 1 of mDirtyFlags; the next executeBindings attaches them.
 * Presenter changes set only bit 0, and each callback reads mPresenter when it fires, so a new
 * presenter takes effect without rebinding.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentMyProductBindingImpl extends FragmentMyProductBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    /**
     * sViewsWithIds sends the tab id to slot 2 and the loading view id to slot 3; no included
     * layouts exist.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_product_tab, 2);
        sViewsWithIds.put(R.id.my_pro_loading, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Made once with source id 1 and attached to the list by executeBindings; the handler ignores
     * the id.
     */
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback7;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback8;

    public FragmentMyProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 to 3: root, list, tab and loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order (loading, tab, list), so slots 3, 2, 1 are
        // passed in that sequence.
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Lookup tags are cleared on the root and list only, the views not found by id.
        this.mboundView0.setTag(null);
        this.rcvMyPro.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback8 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // Placed after callback creation because the pass it requests uses both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping bit 0 and the all-ones starting value.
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
        // Only variable id 33 sets the presenter; other ids return false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.myproduct.MyProductPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.myproduct.MyProductPresenter Presenter) {
        // Registers the presenter as observed local field 0 before storing it, so its change
        // notices reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.myproduct.MyProductPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.myproduct.MyProductPresenter Presenter, int fieldId) {
        // fieldId 0 marks bit 0 and returns true to request a pass; any other fieldId returns
        // false and requests none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset together under the lock, so no flag raised meanwhile is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.myproduct.MyProductPresenter presenter = mPresenter;
        // Only bit 1 attaches listeners; a pass caused by bit 0 alone, value 0x1, changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvMyPro.setOnLoadMoreListener(mCallback7);
            this.rcvMyPro.setOnRefreshListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // The local copy keeps the null check and the call on the same presenter; with none set
        // the gesture does nothing.
        info.zalvevan.fbsp.mine.myproduct.MyProductPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // With a null presenter the refresh gesture is ignored.
        info.zalvevan.fbsp.mine.myproduct.MyProductPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    // dirty flag: bit 0 presenter changed, bit 1 listeners still to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
