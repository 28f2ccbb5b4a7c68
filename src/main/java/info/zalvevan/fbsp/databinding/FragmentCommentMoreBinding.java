/*
 * Holds the comment list page's views and one bindable variable, the presenter, which the list's
 * gestures are routed to. The static factories inflate or bind R.layout.fragment_comment_more
 * through ViewDataBinding, with DataBindingUtil's default component unless one is given. The
 * concrete subclass implements setPresenter.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.comment.CommentMorePresenter;
import info.zalvevan.fbsp.view.BaseLinearLayout;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_comment_more: the comment filter tags and the comment list, whose
 * pull-to-refresh and load-more go to the presenter.
 */
public abstract class FragmentCommentMoreBinding extends ViewDataBinding {
    /**
     * The view fields are final and non-null, set once by the constructor.
     */
    @NonNull
    public final TagFlowLayout mCommentLabelTagFlowLayout;

    @NonNull
    public final PtrRecyclerView mCommentListRecyclerView;

    @NonNull
    public final BaseLinearLayout mLoadingLayout;

    /**
     * Starts as null and is written only through setPresenter, so getPresenter returns null until
     * a presenter is set.
     */
    @Bindable
    protected CommentMorePresenter mPresenter;

    /**
     * The subclass passes one observed field here, the presenter.
     */
    protected FragmentCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TagFlowLayout mCommentLabelTagFlowLayout
            , PtrRecyclerView mCommentListRecyclerView
            , BaseLinearLayout mLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCommentLabelTagFlowLayout = mCommentLabelTagFlowLayout;
        this.mCommentListRecyclerView = mCommentListRecyclerView;
        this.mLoadingLayout = mLoadingLayout;
    }

    /**
     * Setting the presenter also schedules a binding pass; null is allowed and makes the list's
     * gestures do nothing.
     */
    public abstract void setPresenter(@Nullable CommentMorePresenter presenter);

    @Nullable
    public CommentMorePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the root
     * view itself.
     */
    @NonNull
    public static FragmentCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, which may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommentMoreBinding) ViewDataBinding.<FragmentCommentMoreBinding>inflateInternal(inflater, R.layout.fragment_comment_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static FragmentCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, using the given component.
     */
    @Deprecated
    @NonNull
    public static FragmentCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCommentMoreBinding) ViewDataBinding.<FragmentCommentMoreBinding>inflateInternal(inflater, R.layout.fragment_comment_more, null, false, component);
    }

    /**
     * Binds a view that is already the root of an inflated fragment_comment_more tree; no
     * presenter is set until setPresenter is called.
     */
    public static FragmentCommentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view from this layout.
     */
    @Deprecated
    public static FragmentCommentMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommentMoreBinding) bind(component, view, R.layout.fragment_comment_more);
    }
}
