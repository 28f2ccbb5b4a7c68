/*
 * Exposes seven views of fragment_live_search as final public fields, each set once by the
 * constructor. With no variables declared, callers wire listeners and data on these views
 * themselves. Static inflate and bind overloads produce the concrete binding; the ones without a
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.core.ptr.PtrRecyclerView;

/**
 * Binding for fragment_live_search: the search bar with back, input and search button, the search
 * history with its clear action, and the result list.
 */
public abstract class FragmentLiveSearchBinding extends ViewDataBinding {
    /**
     * An editable EditText in this layout, whereas the fragment_live_search_detail binding
     * declares a field of the same name as a plain TextView.
     */
    @NonNull
    public final EditText etLiveSearch;

    @NonNull
    public final ImageView ivLiveSearchBack;

    @NonNull
    public final ImageView ivLiveSraechIco;

    @NonNull
    public final TextView mSearchDeleteHistory;

    /**
     * rcvLiveSearch has the PtrRecyclerView type, while rcvSearchHistory below is a plain
     * RecyclerView.
     */
    @NonNull
    public final PtrRecyclerView rcvLiveSearch;

    @NonNull
    public final RecyclerView rcvSearchHistory;

    @NonNull
    public final TextView tvSearch;

    /**
     * Arguments follow the alphabetical order of the field names. The ImageViews and the TextViews
     * come in pairs, so swapping the two of a pair still compiles but binds the wrong view.
     */
    protected FragmentLiveSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etLiveSearch
            , ImageView ivLiveSearchBack
            , ImageView ivLiveSraechIco
            , TextView mSearchDeleteHistory
            , PtrRecyclerView rcvLiveSearch
            , RecyclerView rcvSearchHistory
            , TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLiveSearch = etLiveSearch;
        this.ivLiveSearchBack = ivLiveSearchBack;
        this.ivLiveSraechIco = ivLiveSraechIco;
        this.mSearchDeleteHistory = mSearchDeleteHistory;
        this.rcvLiveSearch = rcvLiveSearch;
        this.rcvSearchHistory = rcvSearchHistory;
        this.tvSearch = tvSearch;
    }

    /**
     * With attachToRoot true, the root joins the given parent; either way the parent is used for
     * layout params.
     */
    @NonNull
    public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLiveSearchBinding) ViewDataBinding.<FragmentLiveSearchBinding>inflateInternal(inflater, R.layout.fragment_live_search, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * to a container.
     */
    @NonNull
    public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLiveSearchBinding) ViewDataBinding.<FragmentLiveSearchBinding>inflateInternal(inflater, R.layout.fragment_live_search, null, false, component);
    }

    /**
     * For a view already inflated from fragment_live_search; the result is cast to this binding
     * type.
     */
    public static FragmentLiveSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveSearchBinding) bind(component, view, R.layout.fragment_live_search);
    }
}
