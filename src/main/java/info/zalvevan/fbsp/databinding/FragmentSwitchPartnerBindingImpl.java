/*
 * Connects the partner list's load-more and refresh gestures to a SwitchPartnerPresenter. The
 * constructor creates two listener objects, each given this binding and its own source id, and the
 * first executeBindings pass attaches them to the recycler view. When a gesture fires, the
 * matching _internalCallback method reads the current presenter and forwards the call. The
 * presenter is also registered as observed local field 0, so its change events mark the binding
 * dirty.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.generated.callback.OnLoadMoreListener;
import info.zalvevan.fbsp.generated.callback.OnRefreshListener;
import info.zalvevan.fbsp.mine.mypartner.SwitchPartnerPresenter;

import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

public class FragmentSwitchPartnerBindingImpl extends FragmentSwitchPartnerBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped because the only bound view is the root, slot 0 of a one-slot array.
        sViewsWithIds = null;
    }
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback38;
    @Nullable
    private final PtrView.OnRefreshListener mCallback39;

    public FragmentSwitchPartnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchPartnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setPresenter uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (PtrRecyclerView) bindings[0]
            );
        this.rcvSwitchPartner.setTag(null);
        setRootTag(root);
        // The listeners are built once, after the views are assigned and before invalidateAll, so
        // the first binding pass has them ready. Source ids 1 and 2 are passed, but the callbacks
        // below do not read them.
        mCallback38 = new OnLoadMoreListener(this, 1);
        mCallback39 = new OnRefreshListener(this, 2);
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
        if (33 == variableId) {
            setPresenter((SwitchPartnerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SwitchPartnerPresenter Presenter) {
        // Registering the presenter in local field 0 is what lets its change events reach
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
                return onChangePresenter((SwitchPartnerPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(SwitchPartnerPresenter Presenter, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and is
        // ignored.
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
        info.zalvevan.fbsp.mine.mypartner.SwitchPartnerPresenter presenter = mPresenter;

        // Only the full-refresh bit 0x2 attaches the listeners, so they are set once per
        // invalidateAll. A new presenter (bit 0x1) needs no reattachment because the callbacks
        // read mPresenter when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rcvSwitchPartner.setOnLoadMoreListener(mCallback38);
            this.rcvSwitchPartner.setOnRefreshListener(mCallback39);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        info.zalvevan.fbsp.mine.mypartner.SwitchPartnerPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, a load-more gesture is dropped instead of failing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        info.zalvevan.fbsp.mine.mypartner.SwitchPartnerPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // As with load-more, a refresh with no presenter set does nothing.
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
