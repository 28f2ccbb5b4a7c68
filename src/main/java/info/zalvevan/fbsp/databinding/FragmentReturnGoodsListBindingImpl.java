/*
 * Connects the return goods list's refresh and load-more gestures to whichever
 * ReturnGoodsListPresenter is currently bound. Two listener objects are created once in the
 * constructor and attached to the recycler view on the first binding pass. When a gesture fires,
 * the matching _internalCallback method reads the presenter in place at that moment and forwards
 * the event. setPresenter registers the presenter as observed slot 0 and marks it dirty.
 * executeBindings reattaches the listeners only after an invalidate-all, because the callbacks
 * look up the presenter at event time.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.mine.returnorder.ReturnGoodsListPresenter;

import io.cess.core.ptr.PtrView;

public class FragmentReturnGoodsListBindingImpl extends FragmentReturnGoodsListBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because both views used here are found by mapBindings as bound
        // views in slots 0 and 1.
        sViewsWithIds = null;
    }
    /**
     * These are created once and reused on every pass, so reattaching them keeps the same link
     * back to this binding.
     */
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback30;
    @Nullable
    private final PtrView.OnRefreshListener mCallback31;

    public FragmentReturnGoodsListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the loading layout at the root, and 1 is the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReturnGoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the presenter in setPresenter.
        super(bindingComponent, root, 1
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[0]
            );
        this.mGoodsListPtrRecyclerView.setTag(null);
        this.mOrderLoadingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        // Both listeners must exist before invalidateAll, because the pass it schedules attaches
        // them to the recycler view.
        mCallback31 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so an invalidate-all is what attaches the
                // listeners.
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
        // 33: presenter
        if (33 == variableId) {
            setPresenter((ReturnGoodsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ReturnGoodsListPresenter Presenter) {
        // updateRegistration(0, ...) stops observing any previous presenter in slot 0 and starts
        // observing the new one, so its notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty. executeBindings does not test it, because the
            // listeners read mPresenter when they fire and need no rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ReturnGoodsListPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed. Notifications for a specific property return false
     * and do not count as needing a rebind.
     */
    private boolean onChangePresenter(ReturnGoodsListPresenter Presenter, int fieldId) {
        // 0: any property of the presenter changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnGoodsListPresenter presenter = mPresenter;
        // For example, the all-ones starting mask or 0x2 from invalidateAll passes this test,
        // while 0x1 from setPresenter gives 0x1 & 0x2 = 0 and is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mGoodsListPtrRecyclerView.setOnLoadMoreListener(mCallback30);
            this.mGoodsListPtrRecyclerView.setOnRefreshListener(mCallback31);
        }
    }
    // Listeners
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView view) {
        // localize variables for thread safety
        // presenter
        ReturnGoodsListPresenter presenter = mPresenter;
        // presenter.onLoadMore()
        boolean presenterJavaLangObjectNull = false;



        // When no presenter is bound, the load-more gesture is dropped instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView view) {
        // localize variables for thread safety
        // presenter
        ReturnGoodsListPresenter presenter = mPresenter;
        // presenter.onRefresh()
        boolean presenterJavaLangObjectNull = false;



        // When no presenter is bound, the refresh gesture is dropped instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
