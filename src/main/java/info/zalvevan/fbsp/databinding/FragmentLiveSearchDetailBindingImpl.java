/*
 * Wires a presenter to a pull-to-refresh result list. setPresenter stores it, registers it in
 * local field slot 0 and marks flag 0x1. invalidateAll marks flag 0x2, and executeBindings
 * attaches two listener objects to rcvLiveSearch whenever 0x2 is set. The refresh and load-more
 * callback methods read mPresenter only when a gesture arrives, so a presenter set after the
 * listeners are attached is still reached without attaching them again.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Forwards the result list's refresh and load-more gestures to the presenter.
 */
public class FragmentLiveSearchDetailBindingImpl extends FragmentLiveSearchDetailBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener, info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is the result list. The list is
        // found through its marker tag, not through this table.
        sViewsWithIds.put(R.id.iv_live_search_back, 2);
        sViewsWithIds.put(R.id.rl_live_search_in, 3);
        sViewsWithIds.put(R.id.et_live_search, 4);
        sViewsWithIds.put(R.id.live_search_RootLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback281;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback282;

    public FragmentLiveSearchDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveSearchDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable local field, slot 0, which setPresenter fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[5]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The result list's marker tag is cleared like the root's once mapBindings has placed it
        // in slot 1.
        this.rcvLiveSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback281 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 1);
        // The two listener objects are built once with source ids 1 and 2. The callback methods
        // below accept the id but do not use it, since each method handles only one gesture.
        mCallback282 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that makes executeBindings attach the listeners. It also
                // replaces the all-ones start value, so the first pass after construction sees 0x2
                // and attaches both listeners.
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
        // Id 33 is the only id routed to setPresenter; any other id returns false. A non-null
        // value that is not a LiveSearchPresenter makes the cast throw ClassCastException.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter Presenter) {
        // Registers the new presenter in slot 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 33, then asks for a rebind. That pass sees only 0x1 set
        // and touches no view.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter Presenter, int fieldId) {
        // Only field id 0 sets the presenter bit and returns true; any other field id is ignored
        // and returns false.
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
        info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter presenter = mPresenter;
        // Trace: after construction the flags are 0x2, so both listeners are attached. After a
        // later setPresenter alone they are 0x1, this test fails, and the list keeps the listeners
        // it already has.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvLiveSearch.setOnRefreshListener(mCallback281);
            this.rcvLiveSearch.setOnLoadMoreListener(mCallback282);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // mPresenter is read once into a local, so the null check and the call use the same
        // object. With no presenter, the refresh gesture does nothing.
        info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // Same pattern for load-more: with mPresenter null the gesture is dropped, and the PtrView
        // argument is not used.
        info.zalvevan.fbsp.live.mian.search.LiveSearchPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onLoadMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
