/*
 * Connects the order tracking screen's pull-to-refresh scroll view to an OrderTrackingPresenter.
 * The constructor maps six views, builds two callback objects with source ids 2 and 1, and
 * requests a first bind. That bind installs the callbacks on the scroll view; later refresh and
 * load-more events go to whichever presenter is set when they fire, and are dropped if none is.
 * The presenter is observed as local field 0, so a new presenter or its all-properties change sets
 * bit 0x1. executeBindings acts only on bit 0x2, which invalidateAll sets.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnLoadMoreListener;
import info.zalvevan.fbsp.generated.callback.OnRefreshListener;

/**
 * Implements both listener interfaces so the two callback objects route their events into this
 * instance.
 */
public class FragmentOrderTrackingBindingImpl extends FragmentOrderTrackingBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is missing here: it holds the scroll view, which the constructor reads by slot
        // and untags.
        sViewsWithIds.put(R.id.mTracking_orderNo, 1);
        sViewsWithIds.put(R.id.mTracking_logisticsComp, 2);
        sViewsWithIds.put(R.id.mTracking_logistocsNo, 3);
        sViewsWithIds.put(R.id.mTracking_RecyclerView, 4);
        sViewsWithIds.put(R.id.mHomeLikeView, 5);
    }
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback43;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback42;

    public FragmentOrderTrackingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTrackingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the presenter, which onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.home.likeview.RecommendGoodsView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (io.cess.core.ptr.PtrScrollView) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.mTrackingPtrScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnRefreshListener(this, 2);
        mCallback42 = new OnLoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 installs the listeners, so they are set on the first bind and after
                // any later invalidateAll.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the presenter's variable id; any other id returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter Presenter) {
        // Moves change observation for local field 0 to the new presenter, so its notices reach
        // onChangePresenter.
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
                return onChangePresenter((info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed. It marks bit 0x1 and returns true to schedule a
     * rebind; any other property id returns false and schedules nothing.
     */
    private boolean onChangePresenter(info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter Presenter, int fieldId) {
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
        info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter presenter = mPresenter;

        // Presenter changes need no rebind here, because the callbacks read mPresenter each time
        // an event fires.
        if ((dirtyFlags & 0x2L) != 0) {
                this.mTrackingPtrScrollView.setOnLoadMoreListener(mCallback42);
                this.mTrackingPtrScrollView.setOnRefreshListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter presenter = mPresenter;
        // presenter.onRefresh()
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the refresh event is dropped. The local copy keeps a concurrent
        // setPresenter(null) from causing a NullPointerException between the check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    /**
     * Same rule as refresh: a null presenter drops the event, and the local copy guards against a
     * concurrent change.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        info.zalvevan.fbsp.order.tracking.OrderTrackingPresenter presenter = mPresenter;
        // presenter.onLoadMore()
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
