/*
 * Installs one refresh listener and one load-more listener on the comment list. When fired, each
 * one calls whichever presenter is set at that moment, or does nothing if none is set. The
 * presenter arrives through setPresenter or setVariable and is observed as local field 0, with
 * dirty flag 0x1. Flag 0x2 marks a full pass, and only a full pass installs the listeners.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.R;

/**
 * Forwards the comment list's refresh and load-more gestures to the presenter.
 */
public class FragmentCommentMoreBindingImpl extends FragmentCommentMoreBinding implements info.zalvevan.fbsp.generated.callback.OnRefreshListener.Listener, info.zalvevan.fbsp.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tag layout is looked up by id, in slot 2. The list and the loading container
        // carry binding expressions, so mapBindings finds them by their layout tags, in slots 1
        // and 0, for 3 slots in all.
        sViewsWithIds.put(R.id.mComment_label_TagFlowLayout, 2);
    }
    // listeners
    @Nullable
    private final io.cess.core.ptr.PtrView.OnRefreshListener mCallback181;
    @Nullable
    private final io.cess.core.ptr.PtrView.OnLoadMoreListener mCallback182;

    public FragmentCommentMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCommentMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
            , (io.cess.core.ptr.PtrRecyclerView) bindings[1]
            , (info.zalvevan.fbsp.view.BaseLinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings matched on. setRootTag then links the root view to this
        // binding.
        this.mCommentListRecyclerView.setTag(null);
        this.mLoadingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback181 = new info.zalvevan.fbsp.generated.callback.OnRefreshListener(this, 1);
        mCallback182 = new info.zalvevan.fbsp.generated.callback.OnLoadMoreListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass flag, and it is the only flag that makes executeBindings
                // install the listeners.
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
        // Id 33 is routed to setPresenter after a cast, so a value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (33 == variableId) {
            setPresenter((info.zalvevan.fbsp.goods.comment.CommentMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable info.zalvevan.fbsp.goods.comment.CommentMorePresenter Presenter) {
        // Moves the observation at local field 0 to the new presenter, so change notices from the
        // old one no longer reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only 0x1. Swapping presenters after the first pass therefore leaves the
            // installed listeners in place, and they reach the new presenter because they read
            // mPresenter when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((info.zalvevan.fbsp.goods.comment.CommentMorePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(info.zalvevan.fbsp.goods.comment.CommentMorePresenter Presenter, int fieldId) {
        // Field id 0 is a change of the whole object, and only it marks the presenter dirty.
        // Returning true makes the base class request a rebind; changes to single properties
        // return false.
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
        // For example, a new binding has invalidateAll's 0x2 and then gets setPresenter's 0x1, so
        // the first pass sees 0x3 and installs both listeners; a later setPresenter alone gives
        // 0x1, and the 0x2 test skips the installation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        info.zalvevan.fbsp.goods.comment.CommentMorePresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mCommentListRecyclerView.setOnRefreshListener(mCallback181);
            this.mCommentListRecyclerView.setOnLoadMoreListener(mCallback182);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // Reads the field once into a local and skips the call while no presenter is set, so a
        // refresh before setPresenter is ignored.
        info.zalvevan.fbsp.goods.comment.CommentMorePresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , io.cess.core.ptr.PtrView callbackArg_0) {
        // The same null check as refresh: a load-more gesture with no presenter does nothing.
        info.zalvevan.fbsp.goods.comment.CommentMorePresenter presenter = mPresenter;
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
