/*
 * Binds the fragment_my_consign layout to a MyConsignPresenter without observing the presenter
 * itself. Construction takes two tag-located views, creates the load-more and refresh listeners
 * and calls invalidateAll, whose 0x2 bit makes the next executeBindings attach both listeners to
 * rcvMyCollection. Each later gesture reads whatever presenter is current and forwards to it, so
 * replacing the presenter only sets bit 0x1 and never re-attaches listeners.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyConsignBindingImpl extends FragmentMyConsignBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no view is mapped by id: mapBindings finds the root (slot 0) and
        // the recycler (slot 1) only through their binding tags, hence the slot count of 2 below.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback58;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback59;

    public FragmentMyConsignBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyConsignBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so presenter property changes never come back through
        // onFieldChange.
        super(bindingComponent, root, 0
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[0]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            );
        // Clearing these tags removes the markers used during mapping; setRootTag then ties this
        // binding to root.
        this.mLoadingLayout.setTag(null);
        this.rcvMyCollection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback59 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // Listeners are created first so that the pass scheduled here has something to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 33 is accepted; other ids return false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.myconsign.MyConsignContract.MyConsignPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.myconsign.MyConsignContract.MyConsignPresenter Presenter) {

        // No observable registration is made here: the presenter is only stored and bit 0x1 is
        // set.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no case exists and every call returns false.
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
        info.zalvevan.fbsp.mine.myconsign.MyConsignContract.MyConsignPresenter presenter = mPresenter;
        // Listeners are attached only on a full-rebind pass (bit 0x2); a presenter-only change
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rcvMyCollection.setOnLoadMoreListener(mCallback58);
            this.rcvMyCollection.setOnRefreshListener(mCallback59);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.myconsign.MyConsignContract.MyConsignPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local, and a null presenter means the gesture is
        // ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.myconsign.MyConsignContract.MyConsignPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Refresh goes to the presenter's onRefresh.
            presenter.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
