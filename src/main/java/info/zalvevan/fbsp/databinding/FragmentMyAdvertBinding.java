/*
 * Exposes typed handles to the nine views of the fragment_my_advert layout, plus static factories
 * that create or attach a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind; each result is cast
 * to this abstract type. The subclass does the actual view lookup and hands the views to the
 * constructor. The non-deprecated overloads differ only in supplying DataBindingUtil's default
 * component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

import io.cess.core.ptr.PtrScrollView;

/**
 * Each view field is final and set once in the constructor, so a binding keeps the same view
 * references for its whole life.
 */
public abstract class FragmentMyAdvertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMyAdvert;
    @NonNull
    public final PtrScrollView ptrAdScroll;
    @NonNull
    public final RecyclerView rcvMyAdvert;
    @NonNull
    public final RelativeLayout rlMyAdErweima;
    @NonNull
    public final RelativeLayout rlMyAdErweimaMuban;
    @NonNull
    public final TextView tvMyAdErweima;
    @NonNull
    public final TextView tvMyAdErweimaMuban;
    @NonNull
    public final TextView tvSaveErweima;
    @NonNull
    public final TextView tvShareErweima;

    /**
     * Only subclasses call this. localFieldCount goes straight to ViewDataBinding as the number of
     * observable fields it should track.
     */
    protected FragmentMyAdvertBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivMyAdvert
        , PtrScrollView ptrAdScroll
        , RecyclerView rcvMyAdvert
        , RelativeLayout rlMyAdErweima
        , RelativeLayout rlMyAdErweimaMuban
        , TextView tvMyAdErweima
        , TextView tvMyAdErweimaMuban
        , TextView tvSaveErweima
        , TextView tvShareErweima
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivMyAdvert = ivMyAdvert;
        this.ptrAdScroll = ptrAdScroll;
        this.rcvMyAdvert = rcvMyAdvert;
        this.rlMyAdErweima = rlMyAdErweima;
        this.rlMyAdErweimaMuban = rlMyAdErweimaMuban;
        this.tvMyAdErweima = tvMyAdErweima;
        this.tvMyAdErweimaMuban = tvMyAdErweimaMuban;
        this.tvSaveErweima = tvSaveErweima;
        this.tvShareErweima = tvShareErweima;
    }

    @NonNull
    public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Use this form when the root needs layout params from its eventual container; with
        // attachToParent false the caller still adds the root itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return (FragmentMyAdvertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_advert, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentMyAdvertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_advert, parent, attachToParent, bindingComponent);
    }



    /**
     * Wraps a view tree that was already inflated; the layout id passed on identifies which layout
     * the view must come from for this class to be built.
     */
    public static FragmentMyAdvertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyAdvertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyAdvertBinding)bind(bindingComponent, view, R.layout.fragment_my_advert);
    }
}
