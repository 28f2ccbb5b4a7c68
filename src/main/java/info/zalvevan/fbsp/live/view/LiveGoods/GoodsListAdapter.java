/*
 * Lists the goods offered to viewers in a live room as a RecyclerView, with one data-bound row per
 * goods item. Rows whose activity status is not 0 stay in the list but are hidden. Visible rows
 * show the first image and a strip of tag labels built by getTv. The buy button is forwarded to
 * the IClientGoodsListListener, which must be set before a tap, and tapping the row opens the
 * goods detail page by id. setData merges new goods into the existing list, and clearData empties
 * it.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LiveRoomGoodsItemBinding;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.live.listener.IClientGoodsListListener;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ItemViewHolder> {

    private List<LiveRoomGoods> mData = new ArrayList<>();
    private Context mContext;

    private IClientGoodsListListener listener;

    public GoodsListAdapter(Context context) {
        mContext = context;
    }

    public void setListener(IClientGoodsListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveRoomGoodsItemBinding itemView = LiveRoomGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        LiveRoomGoods model = mData.get(position);
        // Rows with any other status are still counted by getItemCount but are hidden and left unbound.
        if (model.getActivityStatus() != 0) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemBinding.setDataModel(model);
        // The images list must hold at least one entry, since index 0 is read.
        Images.setImage(holder.itemBinding.liveRoomGoodsImage, mData.get(position).getImagesList().get(0));
        // Holders are recycled, so the old tag views are removed before this row's tags are added;
        // a null tag list leaves the strip empty.
        holder.itemBinding.liveRoomPingzhiLayout.removeAllViews();
        if (model.getTagList() != null) {
            for (int i = 0; i < model.getTagList().size(); i++) {
                holder.itemBinding.liveRoomPingzhiLayout.addView(getTv(model.getTagList().get(i)));
            }
        }
        holder.itemBinding.btnLiveRoomShopping.setOnClickListener(v -> {
            listener.onItemClick(model);
        });
        holder.itemBinding.liveGoodsLayout.setOnClickListener(v -> {
            Nav.push((Activity) mContext, GoodsDetailsFragment.class, null, model.getId());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveRoomGoodsItemBinding itemBinding;

        public ItemViewHolder(LiveRoomGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }


    /**
     * The right margin is converted with Util.toPixel, while the 3 and 2 padding values are raw
     * pixels; setTextSize(10) is in sp.
     */
    private TextView getTv(String content) {
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Util.toPixel(mContext, 3.0), 0);
        tv.setLayoutParams(params);
        tv.setBackground(mContext.getResources().getDrawable(R.drawable.live_goods_pingzhi));
        tv.setText(content);
        tv.setTextSize(10);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(3, 2, 3, 2);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * Does not clear first: incoming goods are merged by ListUtil.add using id equality, then the
     * whole list is redrawn. Call clearData first to replace the contents.
     */
    public void setData(List<LiveRoomGoods> addData) {
        ListUtil.add(mData, addData, new ListUtil.Equals<LiveRoomGoods>() {
            @Override
            public boolean isEquals(LiveRoomGoods a, LiveRoomGoods b) {
                return a.getId().equals(b.getId());
            }
        });
        notifyDataSetChanged();
    }
}
