/*
 * Binds one live-room row: cover, title, slogan, and a status area that switches between a live
 * look and a resting look for each LiveRoomInfo. The constructor looks up the views and records
 * the status label's padding from the layout. onBindView replaces that padding in the resting
 * branch and puts the recorded values back in the live branch, so a recycled holder can switch
 * either way. The live branch also shows the view count, an animated icon, the like animation and
 * a tag strip built from the comma-separated tag string; the resting branch hides all of these.
 */
package info.zalvevan.fbsp.live.mian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

public class SmallViewHolder extends RecyclerView.ViewHolder {
    private ImageView mLive_item_pic;
    private TextView mLive_item_title;
    private TextView mLive_item_dsp;
    private TextView mLive_roomStatus;
    private TagFlowLayout mLive__TagFlowLayout;
    private MeiHeartView live_like_view;
    private TextView mLive_playTimes;
    private RelativeLayout rl_live_gif;
    private ImageView iv_gif;
    /**
     * Padding of the status label as the layout defines it, captured once in the constructor
     * before any bind changes it; the live branch of onBindView restores these values.
     */
    private int mStatusPaddingLeft;
    private int mStatusPaddingTop;
    private int mStatusPaddingRight;
    private int mStatusPaddingBottom;

    public SmallViewHolder(View view) {
        super(view);
        iv_gif = view.findViewById(R.id.iv_gif_small);
        rl_live_gif = view.findViewById(R.id.rl_live_gif);
        mLive_item_pic = view.findViewById(R.id.mLive_item_pic);
        mLive_item_title = view.findViewById(R.id.mLive_item_title);
        mLive_item_dsp = view.findViewById(R.id.mLive_item_dsp);
        mLive_roomStatus = view.findViewById(R.id.mLive_roomStatus);
        mStatusPaddingLeft = mLive_roomStatus.getPaddingLeft();
        mStatusPaddingTop = mLive_roomStatus.getPaddingTop();
        mStatusPaddingRight = mLive_roomStatus.getPaddingRight();
        mStatusPaddingBottom = mLive_roomStatus.getPaddingBottom();
        mLive_playTimes = view.findViewById(R.id.mLive_playTimes);
        mLive__TagFlowLayout = view.findViewById(R.id.mLive__TagFlowLayout);
        live_like_view = view.findViewById(R.id.live_like_view);
    }

    /**
     * Sets every view from liveRoomInfo. mPixel_2 is used only as the left and right
     * padding of the status label when the room is not live.
     */
    public void onBindView(final Context mContext, final LiveRoomInfo liveRoomInfo, int position, int mPixel_5, int mPixel_2, boolean animation) {
        // The target size passed to Glide is the image view's current width and height, which are
        // 0 until the view has been laid out.
        GlideUtils.getInstance().loadImageView(mContext, mLive_item_pic, liveRoomInfo.getLiveRoomSmallCover(), R.drawable.icon_placeholder_710x264, mLive_item_pic.getWidth(), mLive_item_pic.getHeight());
        mLive_item_title.setText(liveRoomInfo.getTitle());
        mLive_item_dsp.setText(liveRoomInfo.getSlogan());
        // A room status of 0 takes the resting branch; every other value, negative ones included,
        // takes the live branch.
        if (liveRoomInfo.getRoomStatus() == 0) {
            mLive_playTimes.setVisibility(View.GONE);
            iv_gif.setVisibility(View.GONE);
            mLive__TagFlowLayout.setVisibility(View.GONE);
            mLive_roomStatus.setPadding(mPixel_2, 0, mPixel_2, 0);
            live_like_view.stopAnimation();
            // INVISIBLE rather than GONE keeps the like view's space in the row, so resting and
            // live rows keep the same layout around it.
            live_like_view.setVisibility(View.INVISIBLE);
            // One specific room id gets the playback label and background; every other resting
            // room gets the rest label and the unlive background.
            if (liveRoomInfo.getAliRoomId().equals("id3l82z7rg")) {
                mLive_roomStatus.setText(mContext.getString(R.string.string_home_playback));
                rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_playback));
            } else {
                mLive_roomStatus.setText(mContext.getString(R.string.string_home_rest_one));
                rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_unlive));
            }
        } else {
            mLive_roomStatus.setText(mContext.getString(R.string.string_home_live_one));
            mLive_playTimes.setVisibility(View.VISIBLE);
            rl_live_gif.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_live_tv));
            iv_gif.setVisibility(View.VISIBLE);
            // The animated indicator is loaded at 7dp square, converted to pixels for this
            // context.
            GlideUtils.getInstance().loadImage(mContext, iv_gif, R.drawable.dongtai, UIUtils.dip2px(mContext, 7), UIUtils.dip2px(mContext, 7));
            // Restores the padding captured in the constructor, undoing the mPixel_2 padding that
            // a resting bind of this recycled holder may have set.
            mLive_roomStatus.setPadding(mStatusPaddingLeft, mStatusPaddingTop, mStatusPaddingRight, mStatusPaddingBottom);
            mLive_roomStatus.setCompoundDrawablePadding(0);
            // The play count is followed by a fixed suffix, so a count of 1200 is shown as 1200
            // followed by that suffix.
            mLive_playTimes.setText(liveRoomInfo.getPlayTimes() + "观看");
            // When animation is true the animation is stopped, but the visibility is left as it was.
            if (!animation) {
                live_like_view.addPraise();
                live_like_view.setVisibility(View.VISIBLE);
            } else {
                live_like_view.stopAnimation();
            }
            // A null or empty tag string hides the strip; otherwise split(",") gives one chip per
            // segment, for example "new,hot" gives two chips, and split drops trailing empty
            // segments.
            if (!TextUtils.isEmpty(liveRoomInfo.getTag())) {
                mLive__TagFlowLayout.setVisibility(View.VISIBLE);
                String[] tags = liveRoomInfo.getTag().split(",");
                mLive__TagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tage) {
                        // attachToRoot is false, so the parent only supplies layout params and the
                        // chip is returned unattached.
                        TextView tagText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_goods_latel, mLive__TagFlowLayout, false);
                        tagText.setText(tage);
                        // Positions 0 to 4 get one of five label backgrounds in order; a sixth or
                        // later chip keeps whatever background the item layout gives it.
                        switch (position) {
                            case 0:
                                tagText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label1));
                                break;
                            case 1:
                                tagText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label2));
                                break;
                            case 2:
                                tagText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label3));
                                break;
                            case 3:
                                tagText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label4));
                                break;
                            case 4:
                                tagText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label5));
                                break;
                        }
                        return tagText;
                    }
                });
            } else {
                mLive__TagFlowLayout.setVisibility(View.GONE);
            }
        }
    }
}
