/*
 * Binds one live room into the large card layout: title, slogan, an optional daily broadcast
 * window, and either a static cover for a room at rest or an inline video player for a live room.
 * The constructor looks up the views once, saves the status label's inflated padding and registers
 * the player with its manager. onBindView then switches the card between the rest and live states;
 * recycled holders keep whatever the previous bind set, so each branch sets the visibilities and
 * padding the other branch changes.
 */
package info.zalvevan.fbsp.live.mian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.live.player.LiveIjkVideoView;
import info.zalvevan.fbsp.live.player.LiveVideoController;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.LiveTimeBean;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

public class BigViewHolder extends RecyclerView.ViewHolder {

    //视频播放实例
    private LiveIjkVideoView video_player;

    private RelativeLayout rl_live_gif;
    private ImageView iv_gif;
    private ImageView mLive_item_pic;
    private TextView mLive_item_title;
    private TextView mLive_item_dsp;
    private TextView mLive_roomStatus;
    private RelativeLayout mLive_Time_lin;
    private TextView mLive_playTimes;
    private TextView mLive_StartTime;
    private TextView mLive_DaliyEndTime;
    private MeiHeartView live_like_view;
    /**
     * Status label padding as inflated, in left, top, right, bottom order; the live branch
     * restores it after a rest bind has overwritten it.
     */
    private int[] mStatusPadding;

    public BigViewHolder(View itemView) {
        super(itemView);
        video_player=(LiveIjkVideoView)itemView.findViewById(R.id.video_player);
        iv_gif=(ImageView) itemView.findViewById(R.id.iv_gif);
        rl_live_gif=(RelativeLayout) itemView.findViewById(R.id.rl_live_gif);
        mLive_item_pic = (ImageView) itemView.findViewById(R.id.mLive_item_pic);
        mLive_item_title = (TextView) itemView.findViewById(R.id.mLive_item_title);
        mLive_item_dsp = (TextView) itemView.findViewById(R.id.mLive_item_dsp);
        mLive_roomStatus = (TextView) itemView.findViewById(R.id.mLive_roomStatus);
        // Captured before any bind changes the label, so it holds the layout's own values.
        mStatusPadding = new int[]{mLive_roomStatus.getPaddingLeft(), mLive_roomStatus.getPaddingTop(),
                mLive_roomStatus.getPaddingRight(), mLive_roomStatus.getPaddingBottom()};
        mLive_playTimes = (TextView) itemView.findViewById(R.id.mLive_playTimes);
        mLive_Time_lin=(RelativeLayout)itemView.findViewById(R.id.mLive_Time_lin);
        mLive_StartTime=(TextView)itemView.findViewById(R.id.mLive_StartTime);
        mLive_DaliyEndTime=(TextView)itemView.findViewById(R.id.mLive_DaliyEndTime);
        live_like_view=(MeiHeartView)itemView.findViewById(R.id.live_like_view);
        // Done in the constructor, so the player is registered once per holder rather than once
        // per bind.
        video_player.addToVideoViewManager();
    }


    /**
     * mPixel_5 and mPixel_2 are paddings precomputed by the adapter; animation is the adapter's
     * animationStopped flag, so true means the like animation should stop. position is not read
     * here.
     */
    public void onBindView(Context mContext, LiveRoomInfo liveRoomInfo, int position, int mPixel_5, int mPixel_2,boolean animation) {

        mLive_item_title.setText(liveRoomInfo.getTitle());
        mLive_item_dsp.setText(liveRoomInfo.getSlogan());
        // The time row is shown only when both ends exist; otherwise it is hidden so a recycled
        // card does not keep the previous room's times.
        if(liveRoomInfo.getLiveDaliyStartTime()!=null&&liveRoomInfo.getLiveDaliyEndTime()!=null){
            mLive_Time_lin.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            LiveTimeBean start=liveRoomInfo.getLiveDaliyStartTime();
            stringBuffer.append("每天").append(start.getHourStr()).append(":").append(start.getMinuteStr()).append("-");
            mLive_StartTime.setText(stringBuffer);
            StringBuffer e = new StringBuffer();
            LiveTimeBean end=liveRoomInfo.getLiveDaliyEndTime();
            // An end hour at or before the start hour means the window crosses midnight: start
            // 22:00, end 02:00 gives 次日 (next day), while 09:00 to 18:00 gives 当天 (same day).
            // Equal hours, e.g. 20:00 to 20:30, also count as next day because minutes are not
            // compared.
            if (end.getHourInt() <= start.getHourInt()) {
                e.append("次日");
            } else {
                e.append("当天");
            }
            e.append(end.getHourStr()).append(":").append(end.getMinuteStr());
            mLive_DaliyEndTime.setText(e);
        }else {
            mLive_Time_lin.setVisibility(View.GONE);
        }
        // Status 0 is the rest state; any other value is treated as live.
        if (liveRoomInfo.getRoomStatus() == 0) {
            mLive_item_pic.setVisibility(View.VISIBLE);
            video_player.setVisibility(View.GONE);
            mLive_playTimes.setVisibility(View.GONE);
            iv_gif.setVisibility(View.GONE);
            //点赞效果不显示
            live_like_view.stopAnimation();
            live_like_view.setVisibility(View.INVISIBLE);
            // The rest label gets a small uniform padding, 5 px sideways and 2 px vertically from
            // the adapter's values.
            mLive_roomStatus.setPadding(mPixel_5, mPixel_2, mPixel_5, mPixel_2);
            mLive_roomStatus.setText(mContext.getString(R.string.string_home_rest_one));
            rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_unlive));
            // The requested size is the ImageView's current width and height, which are 0 until it
            // has been laid out.
            GlideUtils.getInstance().loadImageView(mContext, mLive_item_pic, liveRoomInfo.getLiveRoomBigCover(),
                            R.drawable.icon_placeholder_710x264,
                    mLive_item_pic.getWidth(),mLive_item_pic.getHeight());
        } else {
            mLive_item_pic.setVisibility(View.GONE);
            video_player.setVisibility(View.VISIBLE);
            // A new controller is created on every live bind and replaces the player's previous
            // one; both its enter-room callback and a tap on its thumbnail open this room.
            LiveVideoController liveVideoController = new LiveVideoController(mContext);
            liveVideoController.setOnEnterLiveRoomListener(() -> EnterLiveRoomUtil.getInstance().enterRoom(mContext,liveRoomInfo));
            GlideUtils.getInstance().loadImageView(mContext, liveVideoController.getThumb(), liveRoomInfo.getLiveRoomBigCover(),R.drawable.icon_placeholder_710x264,video_player.getWidth(),video_player.getHeight());
            liveVideoController.getThumb().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EnterLiveRoomUtil.getInstance().enterRoom(mContext,liveRoomInfo);
                }
            });
            video_player.setVideoController(liveVideoController);
            video_player.setUrl(liveRoomInfo.getVideoPullUrl());
            mLive_roomStatus.setText(mContext.getString(R.string.string_home_live_one));
            mLive_playTimes.setVisibility(View.VISIBLE);
            rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_live_tv));
            iv_gif.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadImage(mContext,iv_gif,R.drawable.dongtai,UIUtils.dip2px(mContext,11.0),UIUtils.dip2px(mContext,11.0));
            // Puts back the inflated padding, undoing the 5/2 px padding if this holder was last
            // bound to a room at rest.
            mLive_roomStatus.setPadding(mStatusPadding[0], mStatusPadding[1], mStatusPadding[2], mStatusPadding[3]);
            mLive_roomStatus.setCompoundDrawablePadding(0);
            mLive_playTimes.setText(liveRoomInfo.getPlayTimes() + "观看");
            // With animations stopped the heart is only stopped and its visibility is left as it
            // was; otherwise it is made visible and a praise is added.
            if (animation){
                live_like_view.stopAnimation();
            } else {
                live_like_view.setVisibility(View.VISIBLE);
                live_like_view.addPraise();
            }
        }
    }
}
