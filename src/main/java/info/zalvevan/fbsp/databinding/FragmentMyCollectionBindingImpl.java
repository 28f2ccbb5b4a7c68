/*
 * Concrete binding for fragment_my_collection that maps thirteen view slots, holds the presenter,
 * and forwards the list's load-more and refresh events to it. Two dirty bits are kept. 0x2, set by
 * invalidateAll, makes executeBindings install both listeners on rcvMyCollection. 0x1 is set by
 * setPresenter or a whole-object change of the presenter, but executeBindings takes no action on
 * it. The listeners read mPresenter when they fire, so replacing the presenter redirects events
 * without reinstalling anything, and a null presenter makes events do nothing.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.generated.callback.OnLoadMoreListener;
import info.zalvevan.fbsp.generated.callback.OnRefreshListener;
import info.zalvevan.fbsp.mine.mycollection.MyCollectionPresenter;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

public class FragmentMyCollectionBindingImpl extends FragmentMyCollectionBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are absent. mapBindings puts the root in slot 0 and fills slot 1,
        // rcvMyCollection, from the view's tag rather than its id; the constructor later clears
        // that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_collection_select, 2);
        sViewsWithIds.put(R.id.rl_select_all, 3);
        sViewsWithIds.put(R.id.tv_select_all, 4);
        sViewsWithIds.put(R.id.view_select_all, 5);
        sViewsWithIds.put(R.id.rl_select_1, 6);
        sViewsWithIds.put(R.id.tv_select_1, 7);
        sViewsWithIds.put(R.id.view_select_1, 8);
        sViewsWithIds.put(R.id.rl_select_2, 9);
        sViewsWithIds.put(R.id.tv_select_2, 10);
        sViewsWithIds.put(R.id.view_select_2, 11);
        sViewsWithIds.put(R.id.mLoadingLayout, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created once in the constructor and never replaced, so every pass that installs listeners
     * sets the same two objects.
     */
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback3;
    @Nullable
    private final PtrView.OnRefreshListener mCallback4;

    public FragmentMyCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root, the list in slot 1, and the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which setPresenter registers the presenter
        // under.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (BaseRelativeLayout) bindings[12]
            , (PtrRecyclerView) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (View) bindings[11]
            , (View) bindings[5]
            );
        // The root has no field in the parent class and is kept here so its tag can be cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvMyCollection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnLoadMoreListener(this, 1);
        mCallback4 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the next pass still
                // reinstalls both listeners.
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
        // 33 is the id this binding uses for the presenter, the same id passed to
        // notifyPropertyChanged. setVariable(33, p) calls setPresenter(p) and returns true; any
        // other id changes nothing and returns false.
        if (33 == variableId) {
            setPresenter((MyCollectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MyCollectionPresenter Presenter) {
        // Registering before storing moves observation from the old presenter to the new one;
        // passing null leaves nothing observed in slot 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's own observers about the change; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, and it belongs to the presenter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MyCollectionPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(MyCollectionPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; any other property change returns false, so no
        // rebind is requested.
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
        MyCollectionPresenter presenter = mPresenter;
        // True on the first pass and after each invalidateAll. A setPresenter call alone sets only
        // 0x1, so the listeners are not reinstalled then.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rcvMyCollection.setOnLoadMoreListener(mCallback3);
            this.rcvMyCollection.setOnRefreshListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , PtrView callbackArg_0) {
        // Reads the field once, so the null check and the call use the same reference even if
        // setPresenter runs in between.
        MyCollectionPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , PtrView callbackArg_0) {
        // If no presenter is set, the refresh event is dropped with no other effect.
        MyCollectionPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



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
