/*
 * Links the pull-to-refresh goods list to a HostGoodsListPresenter. The constructor builds one
 * refresh callback with source id 1. The first binding pass, driven by flag 0x2 from
 * invalidateAll, attaches that callback to the list. Each refresh then calls onRefresh on the
 * current presenter and skips the call when there is none. setPresenter registers the presenter as
 * observed local field 0, so its change notifications also set dirty bits.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class LivePreRoomGoodsListViewBindingImpl extends LivePreRoomGoodsListViewBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are id-mapped. Slot 0 (the root layout) and slot 1 (the list) are found by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_pre_delete_goods, 2);
        sViewsWithIds.put(R.id.live_pre_select_all_goods, 3);
        sViewsWithIds.put(R.id.live_pre_goods_delete, 4);
        sViewsWithIds.put(R.id.live_pre_add_goods, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback11;

    public LivePreRoomGoodsListViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivePreRoomGoodsListViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the presenter observed through setPresenter.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (info.zalvevan.fbsp.view.CommonButton) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptrLivePreRoomGoodsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 1);
        // Runs after mCallback11 is built, so the first pass started here attaches a listener
        // object rather than null.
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
        // 33 is this layout's id for presenter; any other id returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter Presenter) {
        // Moves the change listener from the previous presenter to the new one, or removes it when
        // Presenter is null. Notifications then reach onFieldChange as local field 0.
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
                return onChangePresenter((info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter Presenter, int fieldId) {
        // Only fieldId 0, which signals a change to every property, marks the binding dirty. A
        // single-property notification returns false.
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
        info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter Presenter = mPresenter;
        // Only the full-rebind flag attaches the listener. A new presenter needs no reattach
        // because the callback reads mPresenter when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
                this.ptrLivePreRoomGoodsList.setOnRefreshListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // Reading the field once into a local keeps the null check and the call on the same
        // presenter, even if setPresenter runs meanwhile.
        info.zalvevan.fbsp.live.fragment.HostGoodsListPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
