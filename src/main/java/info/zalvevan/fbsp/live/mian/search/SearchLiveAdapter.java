/*
 * Adapter for the search-results grid. Each cell shows a room's section name, cover, up to three
 * tags and a live or resting badge, and a tap on the cover reports that room through
 * OnItemClickAction. The holder records the badge's background, compound drawables and padding
 * from the layout when it is created. A resting bind overwrites all three and a live bind restores
 * the recorded ones, so a recycled holder shows the right badge either way.
 */
package info.zalvevan.fbsp.live.mian.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.heart.MeiHeartView;

import java.util.List;

class SearchLiveAdapter extends RecyclerView.Adapter<SearchLiveAdapter.SearcLiveViewHolder> {
    private final Context context;
    /**
     * Held as given; a null list gives zero rows through getItemCount.
     */
    private final List<LiveRoomInfo> list;
    private final OnItemClickAction onItemClickAction;

    public SearchLiveAdapter(Context context, List<LiveRoomInfo> list, OnItemClickAction onItemClickAction) {
        this.context = context;
        this.list = list;
        this.onItemClickAction = onItemClickAction;
    }

    @NonNull
    @Override
    public SearcLiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.searchl_item_recycle, viewGroup, false);
        return new SearcLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearcLiveViewHolder viewHolder, final int i) {
        viewHolder.tv_introduce.setText(list.get(i).getSectionName());
        GlideUtils.getInstance().loadImageView(context, viewHolder.iv_sell, list.get(i).getLiveRoomSmallCover(), R.drawable.icon_placeholder_224x240);
        viewHolder.iv_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickAction.onItemClickAction(list.get(i));
            }
        });
        // Tags come as a comma-separated string; only the first three segments are shown, and an
        // empty segment leaves its slot hidden. Example: "a,,c" shows tags 1 and 3 only, and ",b"
        // shows only tag 2.
        if (list.get(i).getTag() != null && !list.get(i).getTag().equals("")) {
            viewHolder.rl_tags.setVisibility(View.VISIBLE);
            String[] tagsall = list.get(i).getTag().split(",");
            // All three slots are hidden first so a recycled holder does not keep a previous
            // room's tags.
            viewHolder.sell_tag_1.setVisibility(View.GONE);
            viewHolder.sell_tag_2.setVisibility(View.GONE);
            viewHolder.sell_tag_3.setVisibility(View.GONE);
            if (tagsall[0] != null && !tagsall[0].equals("")) {
                viewHolder.sell_tag_1.setVisibility(View.VISIBLE);
                viewHolder.sell_tag_1.setText(tagsall[0]);
            }
            if (tagsall.length > 1 && tagsall[1] != null && !tagsall[1].equals("")) {
                viewHolder.sell_tag_2.setVisibility(View.VISIBLE);
                viewHolder.sell_tag_2.setText(tagsall[1]);
            }
            if (tagsall.length > 2 && tagsall[2] != null && !tagsall[2].equals("")) {
                viewHolder.sell_tag_3.setVisibility(View.VISIBLE);
                viewHolder.sell_tag_3.setText(tagsall[2]);
            }
        } else {
            viewHolder.rl_tags.setVisibility(View.GONE);
        }
        // Resting badge padding of 5 horizontally and 2 vertically, converted with Util.toPixel
        // for this context.
        int paddingHorizontal = Util.toPixel(context, 5);
        int paddingVertical = Util.toPixel(context, 2);
        // Status 0 is resting; any other value is treated as live.
        if (list.get(i).getRoomStatus() == 0) {
            viewHolder.tv_live.setText("休息中");
            viewHolder.tv_num.setVisibility(View.GONE);
            viewHolder.tv_live.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_unlive));
            // Removes the badge's compound drawables; the live branch puts back the ones recorded
            // in the holder.
            viewHolder.tv_live.setCompoundDrawables(null, null, null, null);
            viewHolder.tv_live.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        } else {
            viewHolder.tv_live.setText("直播中");
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setText(list.get(i).getPlayTimes() + "观看");
            // The live badge is the one the layout gives; a resting bind of this holder replaced it.
            viewHolder.tv_live.setBackground(viewHolder.mLiveBackground);
            Drawable[] liveDrawables = viewHolder.mLiveDrawables;
            viewHolder.tv_live.setCompoundDrawables(liveDrawables[0], liveDrawables[1], liveDrawables[2], liveDrawables[3]);
            int[] livePadding = viewHolder.mLivePadding;
            viewHolder.tv_live.setPadding(livePadding[0], livePadding[1], livePadding[2], livePadding[3]);
            // post queues addPraise on the view's message queue, so it runs after the current bind
            // returns instead of during it.
            viewHolder.liveLikeView.post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.liveLikeView.addPraise();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class SearcLiveViewHolder extends RecyclerView.ViewHolder {
        TextView tv_introduce;
        TextView tv_live;
        TextView tv_num;
        ImageView iv_sell;
        MeiHeartView liveLikeView;
        TextView sell_tag_1;
        TextView sell_tag_2;
        TextView sell_tag_3;
        RelativeLayout rl_tags;
        /**
         * Read in the constructor from the inflated layout before any bind changes the badge, and
         * reapplied by the live branch of onBindViewHolder.
         */
        Drawable mLiveBackground;
        Drawable[] mLiveDrawables;
        int[] mLivePadding;

        public SearcLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);
            tv_live = itemView.findViewById(R.id.tv_live);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_sell = itemView.findViewById(R.id.iv_sell);
            liveLikeView = itemView.findViewById(R.id.live_like_view);
            sell_tag_1 = itemView.findViewById(R.id.sell_tag_1);
            sell_tag_2 = itemView.findViewById(R.id.sell_tag_2);
            sell_tag_3 = itemView.findViewById(R.id.sell_tag_3);
            rl_tags = itemView.findViewById(R.id.rl_tags);
            mLiveBackground = tv_live.getBackground();
            mLiveDrawables = tv_live.getCompoundDrawables();
            mLivePadding = new int[]{tv_live.getPaddingLeft(), tv_live.getPaddingTop(), tv_live.getPaddingRight(), tv_live.getPaddingBottom()};
        }
    }

    /**
     * Receives the room whose cover was tapped; LiveSearchDetailFragment uses it to enter that
     * room.
     */
    public interface OnItemClickAction {
        void onItemClickAction(LiveRoomInfo info);
    }
}
