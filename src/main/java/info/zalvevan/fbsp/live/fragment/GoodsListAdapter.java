/*
 * Lists the goods already in a live room, with a checkbox per row that shows in edit mode. A
 * checkbox change, a row tap or setSelectAll updates the goods' checked flag and the shared
 * selectData list. It then posts a LiveSelectGoodsEvent carrying that same list object.
 * GoodsListFragment keeps the list it receives and later sends it for deletion. setRemoveGoods
 * then drops those rows and empties the list, which the fragment still references.
 */
package info.zalvevan.fbsp.live.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.LivePreRoomGoodsItemBinding;
import info.zalvevan.fbsp.event.LiveSelectGoodsEvent;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间  商品列表 adapter
 */

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ItemViewHolder> {
    private List<LiveRoomGoods> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Controls whether the row checkboxes are shown, and changing it rebinds every row.
     */
    private boolean visibleDelete = false;
    /**
     * Selection is kept by the checkbox listener and setSelectAll, in step with each model's checked flag.
     */
    private List<LiveRoomGoods> selectData = new ArrayList<>();

    public GoodsListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LivePreRoomGoodsItemBinding itemBinding;

        public ItemViewHolder(LivePreRoomGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LivePreRoomGoodsItemBinding binding = LivePreRoomGoodsItemBinding
                .inflate(LayoutInflater
                        .from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int i) {
        final LiveRoomGoods model = mData.get(i);
        holder.itemBinding.setDataModel(model);
        holder.itemBinding.tvLiveHostSale.setVisibility(View.VISIBLE);
        if (visibleDelete) {
            holder.itemBinding.liveHostChooseGoods.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.liveHostChooseGoods.setVisibility(View.GONE);
        }
        // Activity status 0 hides the sale label, and any other value shows it.
        if (model.getActivityStatus() == 0) {
            holder.itemBinding.tvLiveHostSale.setVisibility(View.GONE);
        } else {
            holder.itemBinding.tvLiveHostSale.setVisibility(View.VISIBLE);
        }
        // The box state comes from model.isChecked(), which setSelectAll and the listener below
        // write.
        holder.itemBinding.liveHostChooseGoods.setOnCheckedChangeListener(null);
        // The listener was cleared just before this call. Otherwise, restoring the state on a
        // recycled holder could fire the previous row's listener and change another goods or
        // selectData.
        holder.itemBinding.liveHostChooseGoods.setChecked(model.isChecked());
        Images.setImage(holder.itemBinding.liveRoomGoodsImage, model.getImagesList().get(0));


        holder.itemBinding.liveHostChooseGoods.setOnCheckedChangeListener((compoundButton, b) -> {
            model.setChecked(b);
            if (b) {
                selectData.add(model);
            } else {
                selectData.remove(model);
            }
            LiveSelectGoodsEvent event = new LiveSelectGoodsEvent();
            // The event carries selectData itself rather than a copy, so the receiver also sees
            // later changes.
            event.setSelectGoodsList(selectData);
            EventBus.getDefault().post(event);
        });


        // Tapping anywhere on the row flips the checkbox, which runs the listener above.
        holder.itemBinding.livePreRoomGoodsLayout.setOnClickListener(view -> {
            if (holder.itemBinding.liveHostChooseGoods.isChecked()) {
                holder.itemBinding.liveHostChooseGoods.setChecked(false);
            } else {
                holder.itemBinding.liveHostChooseGoods.setChecked(true);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setData(List<LiveRoomGoods> list) {
        // mData isn't cleared here, so rows from earlier loads stay. ListUtil.add receives an
        // equality that compares goods by id.
        ListUtil.add(mData, list, new ListUtil.Equals<LiveRoomGoods>() {
            @Override
            public boolean isEquals(LiveRoomGoods liveRoomGoods, LiveRoomGoods liveRoomGoods2) {
                return liveRoomGoods.getId().equals(liveRoomGoods2.getId());
            }
        });
        notifyDataSetChanged();
    }

    public void setVisibleDelete(boolean visibleDelete) {
        this.visibleDelete = visibleDelete;
        notifyDataSetChanged();
    }
    /**
     * Sets the model flags and selectData for every row, then posts the selection. The rebind
     * then sets each visible checkbox.
     */
    public void setSelectAll(boolean isChecked) {
        if (isChecked) {
            for (LiveRoomGoods goods : mData) {
                goods.setChecked(true);
            }
        }else {
            for (LiveRoomGoods goods : mData) {
                goods.setChecked(false);
            }
        }
        // Clearing before addAll keeps each goods only once. With 3 rows and true, selectData
        // holds 3, and the fragment sees 3 of 3 and ticks select all. With false, selectData ends
        // empty.
        selectData.clear();
        if (isChecked) {
            selectData.addAll(mData);
        }
        LiveSelectGoodsEvent event = new LiveSelectGoodsEvent();
        event.setSelectGoodsList(selectData);
        EventBus.getDefault().post(event);

        notifyDataSetChanged();
    }

    public void setRemoveGoods() {
        // selectData holds the same objects as mData, so removeAll takes out exactly the selected
        // rows.
        mData.removeAll(selectData);
        selectData.clear();
        notifyDataSetChanged();
    }

}
