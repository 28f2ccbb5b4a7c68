/*
 * Connects the referee recycler's load-more and refresh events to whatever presenter is current
 * when each event fires. The constructor maps five slots: the root, rcvReferee at slot 1 (absent
 * from the id table), and three id-mapped views. It then creates two listener adapters with source
 * ids 1 and 2 and invalidates everything. executeBindings installs those adapters only when bit
 * 0x2 is set. setPresenter and presenter change notices set only bit 0x1, which schedules a rebind
 * but installs nothing, since the callbacks read mPresenter at event time.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentSelectRefereeBindingImpl extends FragmentSelectRefereeBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_common, 2);
        sViewsWithIds.put(R.id.mSearch_search_edt, 3);
        sViewsWithIds.put(R.id.mSearch_start_button, 4);
    }
    /**
     * Bit 0x1 means the presenter changed, and bit 0x2 means a full invalidation. The initial -1
     * has both bits set, so the first pass attaches the listeners.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback32;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback33;

    public FragmentSelectRefereeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRefereeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (io.cess.core.ClearEditText) bindings[3]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[4]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvReferee.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback33 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it in drops a pending 0x1. That loses nothing,
                // because the presenter bit triggers no view work.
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
        // 33 is the same id setPresenter passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter Presenter) {
        // Registering the presenter in local slot 0 routes its change notices to onFieldChange
        // case 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so a full invalidation followed by setPresenter still
            // reattaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty and returns true; any other field id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter presenter = mPresenter;
        // For example, right after construction the flags are -1, bit 0x2 is set, and both
        // listeners are attached. After a later setPresenter alone, the flags are 0x1 and this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                this.rcvReferee.setOnLoadMoreListener(mCallback32);
                this.rcvReferee.setOnRefreshListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // If no presenter is set when the recycler asks for more items, the event is dropped.
        // sourceId and the view argument go unused.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onLoadMore();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.mypartner.SelectRefereePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Same rule as load-more: with no presenter set, the refresh request does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onRefresh();
        }
    }
}
