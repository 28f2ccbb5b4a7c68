/*
 * Adapter for the horizontal subscriptions strip in the live list header, binding each room into a
 * compact item with cover, title, slogan and status label. A room with status 0 gets the rest
 * label on a gray background, without icons and with 5/2 px padding; any other status shows the
 * live label, the play count, and the icons and padding the label had when inflated. Each holder
 * captures those inflated icons and padding once, so a live bind can restore what an earlier rest
 * bind removed.
 */
package info.zalvevan.fbsp.live.mian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class MyTakeAdapter extends MixBaseAdapter<LiveRoomInfo> {
    public MyTakeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(mInflater.inflate(R.layout.item_live_main, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        LiveRoomInfo myTakeBean = getItemAt(position);
        // Loaded with the small placeholder and, unlike the large card, without a target size.
        GlideUtils.getInstance().loadImageView(mContext, itemViewHolder.mLive_item_pic, myTakeBean.getLiveRoomCover(), R.drawable.icon_placeholder_350x234);
        itemViewHolder.mLive_item_title.setText(myTakeBean.getTitle());
        itemViewHolder.mLive_item_slogan.setText(myTakeBean.getSlogan());
        itemViewHolder.mLive_item_slogan.setText(myTakeBean.getSlogan());
        // Recomputed on every bind rather than held by the adapter.
        int mPixel_5 = Util.toPixel(mContext, 5.0);
        int mPixel_2 = Util.toPixel(mContext, 2.0);
        if (myTakeBean.getRoomStatus() == 0) {
            itemViewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_rest_one));
            itemViewHolder.mLive_playTimes.setVisibility(View.GONE);
            itemViewHolder.mLive_roomStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_unlive));
            // Clears the status icons; the holder's saved array keeps the originals for a later
            // live bind.
            itemViewHolder.mLive_roomStatus.setCompoundDrawables(null, null, null, null);
            itemViewHolder.mLive_roomStatus.setPadding(mPixel_5, mPixel_2, mPixel_5, mPixel_2);
        } else {
            itemViewHolder.mLive_roomStatus.setText(mContext.getString(R.string.string_home_live_one));
            itemViewHolder.mLive_playTimes.setVisibility(View.VISIBLE);
            // Play count followed by 观看 (views), e.g. 120 gives 120观看.
            itemViewHolder.mLive_playTimes.setText(myTakeBean.getPlayTimes() + "观看");
            itemViewHolder.mLive_roomStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_live_tv));
            Drawable[] liveDrawables = itemViewHolder.mLiveStatusDrawables;
            // Restores the inflated icons in left, top, right, bottom order.
            itemViewHolder.mLive_roomStatus.setCompoundDrawables(liveDrawables[0], liveDrawables[1], liveDrawables[2], liveDrawables[3]);
            int[] livePadding = itemViewHolder.mLiveStatusPadding;
            itemViewHolder.mLive_roomStatus.setPadding(livePadding[0], livePadding[1], livePadding[2], livePadding[3]);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mLive_item_pic;
        TextView mLive_item_title;
        TextView mLive_item_slogan;
        TextView mLive_roomStatus;
        TextView mLive_playTimes;
        Drawable[] mLiveStatusDrawables;
        int[] mLiveStatusPadding;

        public ItemViewHolder(View mView) {
            super(mView);
            mLive_item_pic = (ImageView) mView.findViewById(R.id.mLive_item_pic);
            mLive_item_title = (TextView) mView.findViewById(R.id.mLive_item_title);
            mLive_item_slogan = (TextView) mView.findViewById(R.id.mLive_item_slogan);
            mLive_roomStatus = (TextView) mView.findViewById(R.id.mLive_roomStatus);
            mLive_playTimes = (TextView) mView.findViewById(R.id.mLive_playTimes);
            // Read right after inflation, before any bind alters the label; the array is in left,
            // top, right, bottom order.
            mLiveStatusDrawables = mLive_roomStatus.getCompoundDrawables();
            // Inflated padding in the same left, top, right, bottom order, used by the live
            // branch.
            mLiveStatusPadding = new int[]{mLive_roomStatus.getPaddingLeft(), mLive_roomStatus.getPaddingTop(),
                    mLive_roomStatus.getPaddingRight(), mLive_roomStatus.getPaddingBottom()};
        }
    }
}
