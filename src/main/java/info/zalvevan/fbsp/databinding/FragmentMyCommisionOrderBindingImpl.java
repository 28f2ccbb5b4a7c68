/*
 * Binds the fragment_my_commision_order layout to a MyCommisionOrderPresenter. The public
 * constructor maps the inflated views into a 16-slot array, hands them to the parent and builds
 * two listener objects that call back into this class. Dirty bits in mDirtyFlags drive each pass:
 * 0x2 from invalidateAll makes executeBindings attach both listeners to rcvMyCommision, and 0x1
 * marks a presenter change. When the list fires load-more or refresh, the callbacks read the
 * presenter current at that moment and forward the event, so setPresenter may come before or after
 * the listeners are attached.
 */
package info.zalvevan.fbsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import info.zalvevan.fbsp.R;

public class FragmentMyCommisionOrderBindingImpl extends FragmentMyCommisionOrderBinding implements info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener, info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // recycler) are missing here because mapBindings finds those two views through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar_id3, 2);
        sViewsWithIds.put(R.id.tv_shouyi_1, 3);
        sViewsWithIds.put(R.id.tv_ketixian_1, 4);
        sViewsWithIds.put(R.id.tv_yitixian_1, 5);
        sViewsWithIds.put(R.id.tv_liushi_1, 6);
        sViewsWithIds.put(R.id.top_scroll, 7);
        sViewsWithIds.put(R.id.ll_my_commision_tab, 8);
        sViewsWithIds.put(R.id.tv_order_customer, 9);
        sViewsWithIds.put(R.id.tv_order_partner, 10);
        sViewsWithIds.put(R.id.tv_order_partner_customer, 11);
        sViewsWithIds.put(R.id.tv_order_live, 12);
        sViewsWithIds.put(R.id.tv_order_tuijian, 13);
        sViewsWithIds.put(R.id.tv_order_xihuo, 14);
        sViewsWithIds.put(R.id.rl_base_loading, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback36;
    /**
     * Both listeners are built once, with source ids 1 and 2, and only forward to mPresenter, so
     * they stay valid when the presenter is replaced.
     */
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback37;

    public FragmentMyCommisionOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the recycler, and the fourteen id-mapped views in slots 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyCommisionOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which setPresenter uses to watch the
        // presenter.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseRelativeLayout) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to root.
        this.mboundView0.setTag(null);
        this.rcvMyCommision.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 1);
        mCallback37 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 2);
        // The listeners must exist before this call, because the 0x2 bit it sets makes the next
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is narrowed to the single
                // full-rebind bit.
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
        // Only id 33 is accepted; any other id changes nothing and returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter Presenter) {
        // Registers the presenter as observed field 0, so its change events reach onFieldChange
        // with localFieldId 0.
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
                return onChangePresenter((info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter Presenter, int fieldId) {
        // Field id 0 marks a change to the whole object, so only that case sets bit 0x1; other
        // property ids return false and trigger no rebind.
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter presenter = mPresenter;
        // Only the full-rebind bit attaches listeners. After construction the flags are 0x2, so
        // the first pass attaches both; a later setPresenter yields only 0x1 and this block is
        // skipped, which is enough because the callbacks read mPresenter when they run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rcvMyCommision.setOnLoadMoreListener(mCallback36);
            this.rcvMyCommision.setOnRefreshListener(mCallback37);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, a load-more gesture is ignored; sourceId and the view argument
        // are not used.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLoadMore();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Refresh is forwarded to onRefresh1, not onRefresh.
            presenter.onRefresh1();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
