/*
 * Lays out a home-screen list of live rooms in a grid, mixing wide rows that can play the room's
 * stream with half-width rows that show a cover. getItemViewType picks each row's type from the
 * list size and position, and the span lookup installed in onAttachedToRecyclerView turns that
 * type into a width of 2 or 1 spans. Each bind fills the row from its LiveRoomInfo and switches
 * every status-dependent view between an ended look and a live look, because recycled rows keep
 * whatever the previous room left. A shared flag set through stopAnimation decides whether the
 * heart animation runs, and changing it rebinds all rows.
 */
package info.zalvevan.fbsp.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.HomeLiveItemBinding;
import info.zalvevan.fbsp.databinding.HomeLiveItemSmallBinding;
import info.zalvevan.fbsp.live.EnterLiveRoomUtil;
import info.zalvevan.fbsp.live.player.LiveIjkVideoView;
import info.zalvevan.fbsp.live.player.LiveVideoController;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.LiveTimeBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

public class HomeLiveAdapter extends MixBaseAdapter<LiveRoomInfo> {


    /**
     * Set through setLiveClickListener; it receives the position of a row whose like was tapped.
     */
    protected OnLiveClickListener listener;
    private int mHeight;
    /**
     * Pixel sizes converted from 5 and 2 by Util.toPixel, used as the horizontal and vertical
     * padding of the status badge when a room has ended.
     */
    private final int mPixel_5;
    private final int mPixel_2;
    //可以根据类型返回不同加的视图
    public static final int TAG_LIVE_ONE_TYPE = 1;

    /**
     * Half-width row type: it gets the small layout and spans 1 in the grid lookup.
     */
    public static final int TAG_LIVE_TWO_TYPE = 2;


    public HomeLiveAdapter(Context context) {
        super(context);
        Resources resources = context.getResources();
        mHeight = resources.getDimensionPixelOffset(R.dimen.dimens_home_live);
        mPixel_5 = Util.toPixel(context, 5);
        mPixel_2 = Util.toPixel(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TAG_LIVE_ONE_TYPE, including whatever the base class returns,
        // gets the small layout.
        if (viewType == TAG_LIVE_ONE_TYPE) {
            return new HomeLiveOneViewHolder(HomeLiveItemBinding.inflate(mInflater, parent, false));
        } else {
            return new HomeLiveTwoViewHolder(HomeLiveItemSmallBinding.inflate(mInflater, parent, false));
        }
    }

    /**
     * Read on every bind of either row type; only stopAnimation changes it.
     */
    private boolean mAnimationStopped = false;

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        LiveRoomInfo liveRoomInfo = getItemAt(position);//直播间信息

        if (holder instanceof HomeLiveOneViewHolder) {
            HomeLiveOneViewHolder viewHolder = (HomeLiveOneViewHolder) holder;
            viewHolder.mBinding.setLiveRoomInfo(liveRoomInfo);
            // Made visible first because a recycled row may have had it hidden by a room without
            // daily times.
            viewHolder.mLive_Time_lin.setVisibility(View.VISIBLE);

            viewHolder.video_player.setUrl(liveRoomInfo.getVideoPullUrl()); //集成视频播放器
            GlideUtils.getInstance().loadImage(mContext, viewHolder.iv_gif_big, R.drawable.dongtai,
                    UIUtils.dip2px(mContext, 11), UIUtils.dip2px(mContext, 11));

            // Both daily times are needed; if either is missing, the whole time line is hidden.
            // The text reads 每天 (every day), the start time and a dash, then 次日 (next day) or 当天
            // (same day) before the end time: a start hour of 22 and an end hour of 2 give 2 <=
            // 22, so the end is marked 次日.
            if (!DataTypeUtils.isEmpty(liveRoomInfo.getLiveDaliyStartTime()) && !DataTypeUtils.isEmpty(liveRoomInfo.getLiveDaliyEndTime())) {
                StringBuffer startBuffer = new StringBuffer();
                LiveTimeBean startTime = liveRoomInfo.getLiveDaliyStartTime();
                startBuffer.append("每天").append(startTime.getHour()).append(":").append(startTime.getMinute()).append("-");
                viewHolder.mLive_StartTime.setText(startBuffer);
                StringBuffer buffer = new StringBuffer();
                LiveTimeBean endTime = liveRoomInfo.getLiveDaliyEndTime();
                if (endTime.getHourInt() <= startTime.getHourInt()) {//跨天
                    buffer.append("次日");
                } else {
                    buffer.append("当天");
                }
                buffer.append(endTime.getHour()).append(":").append(endTime.getMinute());
                viewHolder.mLive_DaliyEndTime.setText(buffer);
            } else {
                viewHolder.mLive_Time_lin.setVisibility(View.GONE);
            }
            // Status 0 shows the ended look: the static cover in place of the player, no view
            // count, a gray badge with the 5/2 px padding, no gif and no heart animation. Each
            // view changed here is set back in the live branch, because holders are reused across
            // rooms.
            if (liveRoomInfo.getRoomStatus() == 0) {//已结束
                viewHolder.id_live_one_icon.setVisibility(View.VISIBLE);
                viewHolder.video_player.setVisibility(View.GONE);
                viewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_rest_one));
                viewHolder.mLive_playTimes.setVisibility(View.GONE);
                viewHolder.rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_unlive));
                viewHolder.iv_gif_big.setVisibility(View.GONE);
                viewHolder.rl_live_gif.setPadding(mPixel_5, mPixel_2, mPixel_5, mPixel_2);
                viewHolder.liveLikeView.stopAnimation();

                GlideUtils.getInstance().loadImageView(mContext, viewHolder.id_live_one_icon, liveRoomInfo.getLiveRoomCover(),
                        R.drawable.icon_placeholder_710x264, viewHolder.id_live_one_icon.getWidth(),
                        viewHolder.id_live_one_icon.getHeight());

            } else {//直播中
                viewHolder.id_live_one_icon.setVisibility(View.GONE);
                viewHolder.video_player.setVisibility(View.VISIBLE);
                viewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_live_one));
                viewHolder.mLive_playTimes.setVisibility(View.VISIBLE);
                viewHolder.rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_live_tv));
                // Restores the badge padding the layout had at inflation, undoing the ended-room
                // padding a reused holder may carry.
                viewHolder.rl_live_gif.setPadding(viewHolder.mLiveGifPadding[0], viewHolder.mLiveGifPadding[1],
                        viewHolder.mLiveGifPadding[2], viewHolder.mLiveGifPadding[3]);
                viewHolder.iv_gif_big.setVisibility(View.VISIBLE);
                viewHolder.mLive_playTimes.setText(liveRoomInfo.getPlayTimes() + "观看");

                // A new controller is built on each bind so its enter-room callback captures this
                // row's room; its thumbnail shows the room's big cover.
                LiveVideoController controller = new LiveVideoController(mContext);
                controller.setOnEnterLiveRoomListener(() -> EnterLiveRoomUtil.getInstance().enterRoom(mContext, liveRoomInfo));
                GlideUtils.getInstance().loadImageView(mContext, controller.getThumb(), liveRoomInfo.getLiveRoomBigCover(),
                        R.drawable.icon_placeholder_710x264, viewHolder.video_player.getWidth(), viewHolder.video_player.getHeight());
                viewHolder.video_player.setVideoController(controller);

                // When running, the heart animation is posted to the view's queue, so addPraise
                // runs on the UI thread after this bind returns.
                if (mAnimationStopped) {
                    viewHolder.liveLikeView.stopAnimation();
                } else {
                    viewHolder.liveLikeView.post(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.liveLikeView.addPraise();
                        }
                    });
                }
            }
        } else {//二型视图
            // Half-width rows always show the cover image and never set a stream URL or a
            // controller.
            HomeLiveTwoViewHolder viewHolder = (HomeLiveTwoViewHolder) holder;
            viewHolder.mBinding.setLiveRoomInfo(liveRoomInfo);
            GlideUtils.getInstance().loadImageView(mContext, viewHolder.id_live_one_icon, liveRoomInfo.getLiveRoomCover(),
                    R.drawable.icon_placeholder_350x234, viewHolder.id_live_one_icon.getWidth(),
                    viewHolder.id_live_one_icon.getHeight());
            GlideUtils.getInstance().loadImage(mContext, viewHolder.iv_gif_small, R.drawable.dongtai,
                    UIUtils.dip2px(mContext, 11), UIUtils.dip2px(mContext, 11));
            // Mirrors the wide row's switch between ended and live looks, without the player and
            // cover swap.
            if (liveRoomInfo.getRoomStatus() == 0) {//已结束
                viewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_rest_one));
                viewHolder.mLive_playTimes.setVisibility(View.GONE);
                viewHolder.rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_unlive));
                viewHolder.rl_live_gif.setPadding(mPixel_5, mPixel_2, mPixel_5, mPixel_2);
                viewHolder.iv_gif_small.setVisibility(View.GONE);
                viewHolder.liveLikeView.stopAnimation();
            } else {//直播中
                viewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_live_one));
                viewHolder.mLive_playTimes.setVisibility(View.VISIBLE);
                viewHolder.mLive_playTimes.setText(liveRoomInfo.getPlayTimes() + "观看");
                viewHolder.rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_live_tv));
                viewHolder.rl_live_gif.setPadding(viewHolder.mLiveGifPadding[0], viewHolder.mLiveGifPadding[1],
                        viewHolder.mLiveGifPadding[2], viewHolder.mLiveGifPadding[3]);
                viewHolder.iv_gif_small.setVisibility(View.VISIBLE);
                if (mAnimationStopped) {
                    viewHolder.liveLikeView.stopAnimation();
                } else {
                    viewHolder.liveLikeView.post(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.liveLikeView.addPraise();
                        }
                    });
                }
            }
        }

    }

    /**
     * Stores the flag and rebinds every row, so visible hearts stop or restart right away; true
     * stops them.
     */
    public void stopAnimation(boolean stop) {
        this.mAnimationStopped = stop;
        notifyDataSetChanged();
    }

    /**
     * Worked layouts: 1 or 2 rooms are all wide; 3 give wide, half, half; 4 give wide, wide, half,
     * half; 5 give one wide row and four half rows. Any other list size, and any position outside
     * these cases, falls back to the base class's type.
     */
    @Override
    public int getItemViewType(int position) {
        int listSize = mData.size();
        switch (listSize) {
            case 1:
            case 2:
                return TAG_LIVE_ONE_TYPE;
            case 3: {
                if (position == 0) {
                    return TAG_LIVE_ONE_TYPE;
                } else if (position == 1 || position == 2) {
                    return TAG_LIVE_TWO_TYPE;
                }
                break;
            }
            case 4: {
                if (position == 0 || position == 1) {
                    return TAG_LIVE_ONE_TYPE;
                } else if (position == 2 || position == 3) {
                    return TAG_LIVE_TWO_TYPE;
                }
                break;
            }
            case 5: {
                if (position == 0) {
                    return TAG_LIVE_ONE_TYPE;
                } else {
                    return TAG_LIVE_TWO_TYPE;
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TAG_LIVE_ONE_TYPE:
                            return 2;
                        case TAG_LIVE_TWO_TYPE:
                            return 1;
                        default:
                            return 2;
                    }
                }
            });
        }
    }


    /**
     * Holder for half-width rows, built from the small item binding; the badge padding the layout
     * was inflated with is kept in mLiveGifPadding so the live look can restore it.
     */
    static class HomeLiveTwoViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_live_one_icon;
        private TextView mLive_roomStatus;
        private TextView mLive_playTimes;
        private HomeLiveItemSmallBinding mBinding;
        private RelativeLayout rl_live_gif;
        private ImageView iv_gif_small;
        private int[] mLiveGifPadding;
        IjkVideoView video_player;
        private RelativeLayout mLive_Item_Rel;
        MeiHeartView liveLikeView;

        public HomeLiveTwoViewHolder(HomeLiveItemSmallBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            video_player = binding.getRoot().findViewById(R.id.video_player);
            id_live_one_icon = mBinding.getRoot().findViewById(R.id.id_live_one_icon);
            iv_gif_small = mBinding.getRoot().findViewById(R.id.iv_gif); //动态gif
            mLive_Item_Rel = mBinding.getRoot().findViewById(R.id.mLive_Item_Rel);
            rl_live_gif = mBinding.getRoot().findViewById(R.id.rl_live_gif);
            mLiveGifPadding = new int[]{rl_live_gif.getPaddingLeft(), rl_live_gif.getPaddingTop(),
                    rl_live_gif.getPaddingRight(), rl_live_gif.getPaddingBottom()};
            mLive_roomStatus = mBinding.getRoot().findViewById(R.id.mLive_roomStatus);
            mLive_playTimes = mBinding.getRoot().findViewById(R.id.mLive_playTimes);
            liveLikeView = binding.getRoot().findViewById(R.id.live_like_view);
        }


        /**
         * Sets the row container's height in pixels and keeps its other layout params.
         */
        void setLayoutParams(int height) {
            ViewGroup.LayoutParams layoutParams = mLive_Item_Rel.getLayoutParams();
            layoutParams.height = height;
            mLive_Item_Rel.setLayoutParams(layoutParams);
        }
    }


    /**
     * Holder for wide rows with the stream player, daily time line and badge; like the small
     * holder, it captures the badge's inflated padding.
     */
    public static class HomeLiveOneViewHolder extends RecyclerView.ViewHolder {

        private ImageView id_live_one_icon;
        private HomeLiveItemBinding mBinding;
        private RelativeLayout rl_live_gif;
        private TextView mLive_roomStatus;
        private TextView mLive_playTimes;
        private TextView mPraiseTimes_tv;
        private TextView mLive_week;
        private TextView mLive_StartTime;
        private TextView mLive_DaliyEndTime;
        private RelativeLayout mLive_Time_lin;
        private ImageView iv_gif_big;
        private int[] mLiveGifPadding;
        private LiveIjkVideoView video_player;
        MeiHeartView liveLikeView;


        public HomeLiveOneViewHolder(HomeLiveItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            video_player = binding.getRoot().findViewById(R.id.video_player);
            id_live_one_icon = mBinding.getRoot().findViewById(R.id.id_live_one_icon);
            iv_gif_big = mBinding.getRoot().findViewById(R.id.iv_gif); //动态gif
            mPraiseTimes_tv = mBinding.getRoot().findViewById(R.id.mPraiseTimes_tv);
            mLive_Time_lin = mBinding.getRoot().findViewById(R.id.mLive_Time_lin);
            rl_live_gif = mBinding.getRoot().findViewById(R.id.rl_live_gif);
            mLiveGifPadding = new int[]{rl_live_gif.getPaddingLeft(), rl_live_gif.getPaddingTop(),
                    rl_live_gif.getPaddingRight(), rl_live_gif.getPaddingBottom()};
            mLive_StartTime = mBinding.getRoot().findViewById(R.id.mLive_StartTime);
            mLive_DaliyEndTime = mBinding.getRoot().findViewById(R.id.mLive_DaliyEndTime);
            mLive_roomStatus = mBinding.getRoot().findViewById(R.id.mLive_roomStatus);
            mLive_playTimes = mBinding.getRoot().findViewById(R.id.mLive_playTimes);
            liveLikeView = binding.getRoot().findViewById(R.id.live_like_view);
            mLive_week = binding.getRoot().findViewById(R.id.mLive_week);
            // Registers the player once per inflated holder rather than on every bind.
            video_player.addToVideoViewManager();
        }
    }

    public interface OnLiveClickListener {
        void onLiveLikeClick(int position);
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setLiveClickListener(OnLiveClickListener listener) {
        this.listener = listener;
    }
}
