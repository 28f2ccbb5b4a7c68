/*
 * Connects the sent-message list's refresh and load-more events to the current presenter; the
 * start button gets no listener here. The constructor maps three slots, creates the two listener
 * wrappers and sets the 0x2 flag, so the first executeBindings pass attaches them to the list.
 * setPresenter and the presenter's own change notices only set 0x1, which no step tests. At event
 * time the callbacks read mPresenter afresh and skip the call when it is null, so swapping
 * presenters needs no rebinding.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Forwards the sent-message list's refresh and load-more gestures to the presenter.
 */
public class FragmentUserPushBindingImpl extends FragmentUserPushBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener, info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button is found by its id and placed in slot 2. The root and the list take slots 0
        // and 1.
        sViewsWithIds.put(R.id.btn_push_start, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback561;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback562;

    public FragmentUserPushBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the list and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserPushBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed field, for the presenter, and hands over the button from slot 2 and
        // the list from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the list have their tags cleared, because the button was found by id.
        this.mboundView0.setTag(null);
        this.rcvUserPush.setTag(null);
        setRootTag(root);
        // listeners
        mCallback561 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 1);
        mCallback562 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener flag, so a full rebind reattaches both listeners to the
                // list.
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
        // 33 is the only id this layout accepts. A non-null value of another type passed for it
        // fails the cast with ClassCastException.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.mine.minemessage.UserPushPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.mine.minemessage.UserPushPresenter Presenter) {
        // Registers the presenter for change observation before storing it, then marks it dirty
        // under the lock and requests a pass.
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
        // Slot 0 is the only observed field, so every other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.mine.minemessage.UserPushPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.mine.minemessage.UserPushPresenter Presenter, int fieldId) {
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
            // Copying and zeroing under the same lock as the setters means a flag raised after
            // this point is not lost; it waits for the next pass.
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.mine.minemessage.UserPushPresenter presenter = mPresenter;
        // Only the 0x2 flag attaches listeners. A pass caused by a new presenter, with mask 0x1,
        // leaves the list's listeners as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rcvUserPush.setOnRefreshListener(mCallback561);
            this.rcvUserPush.setOnLoadMoreListener(mCallback562);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // The null check runs on a local copy. With no presenter set, pulling to refresh calls
        // nothing.
        info.zalvevan.fbsp.mine.minemessage.UserPushPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // Mirrors the refresh path; neither sourceId nor the PtrView argument is used.
        info.zalvevan.fbsp.mine.minemessage.UserPushPresenter presenter = mPresenter;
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
