/*
 * Declares the views and the bindable LiveRoomInfo variable of the small live-room item layout,
 * and leaves the setter to a subclass such as HomeLiveItemSmallBindingImpl. The thirteen view
 * references are public and final, set once in the constructor in the order the subclass passes
 * them. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or the base
 * bind call with the home_live_item_small layout id. The shorter overloads fill in
 * DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

public abstract class HomeLiveItemSmallBinding extends ViewDataBinding {
    // views
    public final TextView idLiveOneDsp;
    public final ImageView idLiveOneIcon;
    public final TextView idLiveOneName;
    public final LinearLayout likeLin;
    public final MeiHeartView liveLikeView;
    public final LinearLayout liveLin;
    public final TextView mLiveDaliyEndTime;
    public final ImageView mLiveItemLike;
    public final RelativeLayout mLiveItemRel;
    public final TextView mLiveStartTime;
    public final RelativeLayout mLiveTimeLin;
    public final TextView mLiveWeek;
    public final TextView mPraiseTimesTv;
    // variables
    @Bindable
    protected LiveRoomInfo mLiveRoomInfo;

    /**
     * The parameter order is the contract with the subclass, which casts its view slots into this
     * order. Swapping two parameters of the same type would still compile and would bind the wrong
     * views.
     */
    protected HomeLiveItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idLiveOneDsp
        , ImageView idLiveOneIcon
        , TextView idLiveOneName
        , LinearLayout likeLin
        , MeiHeartView liveLikeView
        , LinearLayout liveLin
        , TextView mLiveDaliyEndTime
        , ImageView mLiveItemLike
        , RelativeLayout mLiveItemRel
        , TextView mLiveStartTime
        , RelativeLayout mLiveTimeLin
        , TextView mLiveWeek
        , TextView mPraiseTimesTv
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the small
        // item subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.idLiveOneDsp = idLiveOneDsp;
        this.idLiveOneIcon = idLiveOneIcon;
        this.idLiveOneName = idLiveOneName;
        this.likeLin = likeLin;
        this.liveLikeView = liveLikeView;
        this.liveLin = liveLin;
        this.mLiveDaliyEndTime = mLiveDaliyEndTime;
        this.mLiveItemLike = mLiveItemLike;
        this.mLiveItemRel = mLiveItemRel;
        this.mLiveStartTime = mLiveStartTime;
        this.mLiveTimeLin = mLiveTimeLin;
        this.mLiveWeek = mLiveWeek;
        this.mPraiseTimesTv = mPraiseTimesTv;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind. The views update
     * when that binding pass runs.
     */
    public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo LiveRoomInfo);
    @Nullable
    public LiveRoomInfo getLiveRoomInfo() {
        return mLiveRoomInfo;
    }

    @NonNull
    public static HomeLiveItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null if none was
        // configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeLiveItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is true,
        // the new view is added to root.
        return (HomeLiveItemSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_live_item_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeLiveItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeLiveItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a layout itself.
        return (HomeLiveItemSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_live_item_small, null, false, bindingComponent);
    }
    public static HomeLiveItemSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeLiveItemSmallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from home_live_item_small instead of inflating a new one.
        return (HomeLiveItemSmallBinding)bind(bindingComponent, view, R.layout.home_live_item_small);
    }
}
