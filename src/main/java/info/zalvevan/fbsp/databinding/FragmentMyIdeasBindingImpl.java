/*
 * Binds a layout of two views, a BaseRelativeLayout and a PtrRecyclerView, to a MyIdeasPresenter
 * so that refresh and load-more gestures on the list call the presenter's onRefresh and
 * onLoadMore. The constructor finds the views, builds two callback objects and calls
 * invalidateAll, which marks bit 1 of mDirtyFlags. The first executeBindings pass then attaches
 * those callbacks to the list. setPresenter and presenter change notices only set bit 0, and each
 * callback reads mPresenter at the moment it fires, so swapping the presenter needs no
 * re-attachment.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyIdeasBindingImpl extends FragmentMyIdeasBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    /**
     * Both lookup tables are null: this layout has no included layouts and no view is looked up by
     * id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once and reused for the life of the binding; it carries source id 1 back to
     * _internalCallbackOnLoadMore, which ignores it.
     */
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback1;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback2;

    public FragmentMyIdeasBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views taken from root; the private constructor below
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyIdeasBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the presenter that setPresenter
        // registers.
        super(bindingComponent, root, 1
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[0]
            );
        // Tags used to locate these views are cleared once the views are held in fields.
        this.rcvMyIdeas.setTag(null);
        this.rlLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback2 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // Must run after both callbacks exist, because the pass it schedules attaches them to the
        // list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending bit 0 is dropped, and the all-ones starting
                // value becomes 0x2, so the next pass re-attaches both listeners.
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
        // 33 is the only variable id accepted; any other id returns false and changes nothing.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter Presenter) {
        // Registers the presenter as observed local field 0, so its change notices reach
        // onFieldChange.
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
                return onChangePresenter((info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks bit 0; other property ids return false, since executeBindings reads
        // no property of the presenter.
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
            // Copy then clear under the lock, so a flag set while this pass runs is kept for the
            // next pass. Example: invalidateAll leaves 0x2, this pass sees bit 1 and attaches both
            // listeners; a later pass caused only by setPresenter sees 0x1 and attaches nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvMyIdeas.setOnLoadMoreListener(mCallback1);
            this.rcvMyIdeas.setOnRefreshListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // Reads mPresenter once, so the null check and the call use the same object; with no
        // presenter the gesture does nothing.
        info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        info.zalvevan.fbsp.mine.myproduct.MyIdeasPresenter presenter = mPresenter;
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
