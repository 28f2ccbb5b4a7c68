/*
 * Binds the home main screen to a HomeMainPresenter by routing the PtrRecyclerView's refresh and
 * load-more events to it. The constructor maps seven view slots, creates two callback objects that
 * point back at this binding with source ids 2 and 1, and marks everything dirty. The first
 * binding pass attaches those callbacks to the recycler view. When an event fires, the callback
 * methods read the current presenter and call onRefresh or onLoadMore on it. setPresenter also
 * registers the presenter as observable field 0, so its change notices mark the binding dirty
 * through onFieldChange.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.HomeMainPresenter;

import io.cess.core.ptr.PtrView;

public class HomeMainViewBindingImpl extends HomeMainViewBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener, info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Slot 1 is missing because the PtrRecyclerView is one of the views
        // whose tags the constructor resets. The top slot, 6, sizes the array at 7.
        sViewsWithIds.put(R.id.mHome_RootLayout, 2);
        sViewsWithIds.put(R.id.rl_action_rukou, 3);
        sViewsWithIds.put(R.id.mHome_main_activity, 4);
        sViewsWithIds.put(R.id.iv_action_lingdang, 5);
        sViewsWithIds.put(R.id.mHome_main_back_top, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final PtrView.OnRefreshListener mCallback41;
    /**
     * Created in the constructor and attached once. They hold this binding, so each event reaches
     * whichever presenter is current at that moment.
     */
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback40;

    public HomeMainViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeMainViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, index 0, which setPresenter uses. Slot 1, the
        // recycler view, is cast to PtrRecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mHomePtrRecyclerView.setTag(null);
        // The root RelativeLayout is kept in its own field because HomeMainViewBinding declares no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // The ids 1 and 2 come back as sourceId in the callback methods. Both listeners are
        // created before invalidateAll, so the pass it requests finds them set.
        mCallback40 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit that attaches the listeners, so only invalidateAll,
                // including the constructor's call, does so.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 maps to the presenter. Other ids return false with no change, and a value
        // that is not a HomeMainPresenter throws ClassCastException.
        if (33 == variableId) {
            setPresenter((HomeMainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable HomeMainPresenter presenter) {
        // Registration under local field 0 comes first, so the binding listens to the new
        // presenter before the field changes.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0 is ORed in so that a pending bit 1 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setPresenter; no other index exists because
        // the field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((HomeMainPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(HomeMainPresenter presenter, int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty and returns true; any
        // other property id is ignored.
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
            // Copying and then zeroing under the lock means bits set during this pass start
            // another pass.
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.home.HomeMainPresenter presenter = mPresenter;
        // Only bit 1 attaches the listeners. A presenter change alone, with flags at 0x1, skips
        // this block, which is fine because the callbacks read the presenter when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mHomePtrRecyclerView.setOnLoadMoreListener(mCallback40);
            this.mHomePtrRecyclerView.setOnRefreshListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // presenter
        HomeMainPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at event time; if none is set, the refresh event is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    /**
     * Mirrors the refresh callback but calls onLoadMore. Neither sourceId nor the PtrView argument
     * affects which method runs.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // presenter
        HomeMainPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter means the load-more request is ignored.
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
