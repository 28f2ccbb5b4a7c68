/*
 * Declares the typed handle for home_live_item. The card holds a live video player, a heart
 * animation view, and text and image views for the room, times and praise count, plus a
 * LiveRoomInfo variable. The fourteen view fields are final and set once by the constructor from
 * views the subclass finds when it maps the layout; callers reach them directly. The room info is
 * read through getLiveRoomInfo but stored only by the abstract setLiveRoomInfo, so a concrete
 * subclass decides how a new value is observed and redrawn. The static factories inflate or bind
 * R.layout.home_live_item, filling in the default binding component when none is given.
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
import info.zalvevan.fbsp.live.player.LiveIjkVideoView;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

/**
 * Binding for home_live_item, the large live room card on the home page: the room title and slogan
 * come from the bound LiveRoomInfo.
 */
public abstract class HomeLiveItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView idLiveOneDsp;

    @NonNull
    public final ImageView idLiveOneIcon;

    @NonNull
    public final TextView idLiveOneName;

    @NonNull
    public final LinearLayout likeLin;

    @NonNull
    public final MeiHeartView liveLikeView;

    @NonNull
    public final LinearLayout liveLin;

    @NonNull
    public final TextView mLiveDaliyEndTime;

    @NonNull
    public final ImageView mLiveItemLike;

    @NonNull
    public final RelativeLayout mLiveItemRel;

    @NonNull
    public final TextView mLiveStartTime;

    @NonNull
    public final RelativeLayout mLiveTimeLin;

    @NonNull
    public final TextView mLiveWeek;

    @NonNull
    public final TextView mPraiseTimesTv;

    @NonNull
    public final LiveIjkVideoView videoPlayer;

    /**
     * Holds the bound room. It stays null until a subclass stores a value, so code reading it
     * through getLiveRoomInfo must handle null.
     */
    @Bindable
    protected LiveRoomInfo mLiveRoomInfo;

    /**
     * The views arrive in alphabetical order of field name. Six of them are TextViews, so swapping
     * two would still compile but point fields at the wrong views; a subclass must keep exactly
     * this sequence.
     */
    protected HomeLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
            , LiveIjkVideoView videoPlayer) {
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
        this.videoPlayer = videoPlayer;
    }

    /**
     * The subclass must store the value in mLiveRoomInfo, or getLiveRoomInfo keeps returning the
     * old one.
     */
    public abstract void setLiveRoomInfo(@Nullable LiveRoomInfo liveRoomInfo);

    @Nullable
    public LiveRoomInfo getLiveRoomInfo() {
        return mLiveRoomInfo;
    }

    @NonNull
    public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.home_live_item; with attachToRoot false, root only lends layout
        // parameters. The result is cast to this type.
        return (HomeLiveItemBinding) ViewDataBinding.<HomeLiveItemBinding>inflateInternal(inflater, R.layout.home_live_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the card's root layout parameters are not resolved against a container
        // until the caller adds it.
        return (HomeLiveItemBinding) ViewDataBinding.<HomeLiveItemBinding>inflateInternal(inflater, R.layout.home_live_item, null, false, component);
    }

    public static HomeLiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from home_live_item instead of creating a new one.
        return (HomeLiveItemBinding) bind(component, view, R.layout.home_live_item);
    }
}
