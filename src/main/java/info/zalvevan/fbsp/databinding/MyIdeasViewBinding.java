/*
 * Declares the typed view handles for the my_ideas_view layout: an image RecyclerView, five text
 * views and three plain views, all final and set once by a subclass constructor. Static inflate
 * and bind methods create a binding for that layout or attach one to an existing view. The short
 * overloads fill in the library's default binding component and delegate to the deprecated
 * overloads that take it explicitly, and those call the library's inflateInternal or bind with the
 * layout resource.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class MyIdeasViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvImageViewer;
    @NonNull
    public final TextView tvDeleteIdea;
    @NonNull
    public final TextView tvIdeasState;
    @NonNull
    public final TextView tvIdeasTime;
    @NonNull
    public final TextView tvIdeasWenan;
    @NonNull
    public final TextView tvPublishAgain;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    /**
     * The local field count goes straight to the base class; the only subclass shown passes zero
     * because it observes nothing.
     */
    protected MyIdeasViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcvImageViewer
        , TextView tvDeleteIdea
        , TextView tvIdeasState
        , TextView tvIdeasTime
        , TextView tvIdeasWenan
        , TextView tvPublishAgain
        , View viewLine1
        , View viewLine2
        , View viewLine3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvImageViewer = rcvImageViewer;
        this.tvDeleteIdea = tvDeleteIdea;
        this.tvIdeasState = tvIdeasState;
        this.tvIdeasTime = tvIdeasTime;
        this.tvIdeasWenan = tvIdeasWenan;
        this.tvPublishAgain = tvPublishAgain;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }

    //static methods
    @NonNull
    public static MyIdeasViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyIdeasViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it; with true it is added as a child.
        return ViewDataBinding.<MyIdeasViewBinding>inflateInternal(inflater, R.layout.my_ideas_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyIdeasViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyIdeasViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view stays detached and the caller must add
        // getRoot() to a container itself.
        return ViewDataBinding.<MyIdeasViewBinding>inflateInternal(inflater, R.layout.my_ideas_view, null, false, bindingComponent);
    }
    public static MyIdeasViewBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyIdeasViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view must be the root of a my_ideas_view layout for
        // the cast to succeed.
        return (MyIdeasViewBinding)bind(bindingComponent, view, R.layout.my_ideas_view);
    }


}
