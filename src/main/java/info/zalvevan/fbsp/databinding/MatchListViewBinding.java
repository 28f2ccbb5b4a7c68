/*
 * Declares the binding for the match_list_view layout: five public view references filled by
 * position in the constructor, plus static inflate and bind factories. Every factory ends in a
 * call that names R.layout.match_list_view, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package info.zalvevan.fbsp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public abstract class MatchListViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMatchListImag;
    @NonNull
    public final RelativeLayout rlMatchListMatch;
    @NonNull
    public final TextView tvMatchListDescribe;
    @NonNull
    public final TextView tvMatchListPrice;
    @NonNull
    public final TextView tvMatchListRemark;
    /**
     * Receives views that a subclass has already located and passes _localFieldCount straight to
     * ViewDataBinding.
     */
    protected MatchListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMatchListImag
        , RelativeLayout rlMatchListMatch
        , TextView tvMatchListDescribe
        , TextView tvMatchListPrice
        , TextView tvMatchListRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMatchListImag = ivMatchListImag;
        this.rlMatchListMatch = rlMatchListMatch;
        this.tvMatchListDescribe = tvMatchListDescribe;
        this.tvMatchListPrice = tvMatchListPrice;
        this.tvMatchListRemark = tvMatchListRemark;
    }
    //static methods
    @NonNull
    public static MatchListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the four-argument overload with the default component, keeping root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static MatchListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MatchListViewBinding)ViewDataBinding.<MatchListViewBinding>inflateInternal(inflater, R.layout.match_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MatchListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static MatchListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned binding's root view is not
        // attached to any parent.
        return (MatchListViewBinding)ViewDataBinding.<MatchListViewBinding>inflateInternal(inflater, R.layout.match_list_view, null, false, bindingComponent);
    }
    public static MatchListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MatchListViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from match_list_view; the cast assumes the result is a
        // MatchListViewBinding.
        return (MatchListViewBinding)bind(bindingComponent, view, R.layout.match_list_view);
    }
}
