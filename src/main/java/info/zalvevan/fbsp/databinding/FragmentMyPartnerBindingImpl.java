/*
 * Binds a four-view layout to a PartnerUserBySearchPresenter so that refresh and load-more
 * gestures on the PtrRecyclerView reach the presenter's onRefresh and onLoadMore. The root
 * RelativeLayout and the list sit in array slots 0 and 1, and the loading layout and the TextView
 * are found by id into slots 2 and 3. The constructor builds both callbacks and sets bit 1 of
 * mDirtyFlags, so the first executeBindings pass attaches them. Later presenter changes set only
 * bit 0, which clears on the next pass without touching any view.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentMyPartnerBindingImpl extends FragmentMyPartnerBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps two view ids to array slots 2 and 3, which the
     * constructor casts to BaseRelativeLayout and TextView.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_rl_loading, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; the handler never reads that id.
     */
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback54;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback55;

    public FragmentMyPartnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the views array, matching the highest slot 3 in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPartnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the view order here must match the
        // parent constructor's parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[2]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the list have their lookup tags cleared; the other two views were
        // found by id.
        this.mboundView0.setTag(null);
        this.rcvMyPartner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback55 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // Runs after the callbacks are built, since the pass it schedules needs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value ends as 0x2 and any
                // pending bit 0 is discarded.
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
        // Variable id 33 is the only one handled; for others the method returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter Presenter) {
        // Observes the new presenter as local field 0; its change notices then arrive in
        // onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        // Requests a pass even though bit 1 is not set, so that pass only clears bit 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter Presenter, int fieldId) {
        // Marks bit 0 only for fieldId 0; any other id returns false, since executeBindings reads
        // nothing from the presenter.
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
            // Taken and cleared as one step under the lock, so flags raised during this pass wait
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter presenter = mPresenter;
        // Bit 1 is set only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation, not on presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvMyPartner.setOnLoadMoreListener(mCallback54);
            this.rcvMyPartner.setOnRefreshListener(mCallback55);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // One read of mPresenter into a local, so a concurrent setPresenter cannot change the
        // object between the null check and the call.
        info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // A refresh gesture with no presenter set is ignored.
        info.zalvevan.fbsp.mine.mypartner.PartnerUserBySearchPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    // dirty flag: bit 0 presenter changed, bit 1 listeners still to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
