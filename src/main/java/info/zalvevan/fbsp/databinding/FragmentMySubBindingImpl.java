/*
 * Binds a layout holding a pull-to-refresh list to a MySubPresenter. On a full rebind it attaches
 * refresh and load-more listeners to rcvSub, and when fired they forward to whichever presenter is
 * set at that moment. In mDirtyFlags, bit 0x1 marks a presenter change and bit 0x2 a full rebind.
 * Bits are set under a lock, and executeBindings takes and clears them before touching views.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Implements both Listener interfaces so the wrappers built in the constructor can hand refresh
 * and load-more events back to this binding.
 */
public class FragmentMySubBindingImpl extends FragmentMySubBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener, info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_sub_more is listed by id, into slot 2 of the three-slot array; slots 0 and 1
        // (rlLoading and rcvSub) are not listed here.
        sViewsWithIds.put(R.id.tv_sub_more, 2);
    }
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback10;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback9;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentMySubBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into a three-element array, which the private constructor then reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMySubBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views once they are mapped, then tags the root so this
        // binding can be found from it.
        this.rcvSub.setTag(null);
        this.rlLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        mCallback9 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        // Leaves bit 0x2 set, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings does
                // no work for 0x1 alone, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, e.g. after setPresenter leaves 0x1 until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 33, the same id setPresenter reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.mysubscription.MySubPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.mysubscription.MySubPresenter Presenter) {
        // Registers the presenter as observable local field 0, so its change events reach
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
                // Local field 0 is the presenter registered in setPresenter, the only local field
                // this binding has.
                return onChangePresenter((info.zalvevan.fbsp.mine.mysubscription.MySubPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.mysubscription.MySubPresenter PresenterObj, int fieldId) {
        // Only a change with field id 0 marks the presenter dirty and counts as handled; other
        // field ids are ignored.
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
            // Snapshot and reset under the lock, so bits set by another thread while views update
            // remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.mysubscription.MySubPresenter presenter = mPresenter;
        // Listeners are attached only when bit 0x2 is set; a presenter-only pass (flags 0x1) does
        // nothing, since the callbacks read mPresenter when they fire.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvSub.setOnLoadMoreListener(mCallback9);
            this.rcvSub.setOnRefreshListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        info.zalvevan.fbsp.mine.mysubscription.MySubPresenter presenter = mPresenter;


        // The presenter is read once into a local, so the check and the call use the same object;
        // with no presenter the refresh is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onRefresh();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        info.zalvevan.fbsp.mine.mysubscription.MySubPresenter presenter = mPresenter;


        // Same rule as refresh: a load-more event arriving with no presenter set is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onLoadMore();
        }
    }
}
