/*
 * Concrete binding for the goods-list layout that forwards pull-to-refresh events from the list to
 * the presenter's onRefresh. The constructor maps the views, creates one refresh callback and
 * calls invalidateAll, which sets dirty bit 0x2 and asks for a rebind; executeBindings then
 * attaches that callback to the list. setPresenter registers the presenter in observation slot 0
 * and sets bit 0x1, and presenter changes also set 0x1 through onFieldChange. The shared
 * mDirtyFlags is read and written only under synchronized(this). The callback reads mPresenter
 * when a refresh happens, so swapping presenters needs no listener re-attachment.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class LiveRoomPreAddGoodsListViewBindingImpl extends LiveRoomPreAddGoodsListViewBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array slots 2 to 6 are found by view id. Slots 0 and 1, the root and the refresh list,
        // are absent from this map and are found by their tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_name, 2);
        sViewsWithIds.put(R.id.ptr_live_pre_room_add_goods_back, 3);
        sViewsWithIds.put(R.id.ptr_live_pre_room_add_goods_search, 4);
        sViewsWithIds.put(R.id.btn_live_host_search, 5);
        sViewsWithIds.put(R.id.nothing, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback24;

    public LiveRoomPreAddGoodsListViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one entry for each slot 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveRoomPreAddGoodsListViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observation slot that setPresenter registers as slot 0.
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.view.CommonButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptrLivePreRoomAddGoodsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending 0x1 bit; executeBindings acts only on 0x2,
                // so no work is lost.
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
        // Returns false for any id other than 33, so a caller setting variables generically can
        // tell this layout has no such variable.
        boolean variableSet = true;
        // variable id of "presenter"
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter Presenter) {
        // Observation must be registered before the field is stored, so the old presenter stops
        // reporting changes into slot 0 and the new one starts.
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
                return onChangePresenter((info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter Presenter, int fieldId) {
        // Field id 0 signals that every property of the presenter changed; changes to a single
        // property are ignored because no view reads presenter properties.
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
            // Taking a snapshot and clearing under the lock means flags set while binding runs
            // schedule a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter presenter = mPresenter;
        // Only a full invalidation re-attaches the listener. For example, setPresenter sets 0x1
        // only, so this test is false and the list keeps its existing listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ptrLivePreRoomAddGoodsList.setOnRefreshListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        info.zalvevan.fbsp.live.fragment.HostAddGoodsListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A pull-to-refresh before any presenter is set, or after it is cleared, does nothing.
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
