/*
 * Shows the goods a host can still add to a live room and sends one add request per tap. Each
 * row's button checks the free-slot count and the pending ids. addGoods then reserves a slot,
 * marks the id pending and calls LiveHttpManager.hostAddGoods. Success drops the row and sets
 * beforeViewUpdate, and failure gives the slot back. The fragment reads beforeViewUpdate on
 * destroy to decide whether the room's goods list should reload.
 */
package info.zalvevan.fbsp.live.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.zalvevan.fbsp.databinding.LiveRoomPreAddGoodsItemBinding;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.ToastUtil;

import io.cess.comm.http.ResultListener;
import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  直播间 添加商品 adapter
 */

public class AddGoodsListAdapter extends RecyclerView.Adapter<AddGoodsListAdapter.ItemViewHolder> {
    private List<LiveRoomGoods> mData=new ArrayList<>();
    private Context mContext;
    /**
     * Turns true after the first successful add and is never reset. AddGoodsListFragment.onDestroy
     * reads it.
     */
    private boolean beforeViewUpdate = false;
    /**
     * Free slots left in the room. It is checked on every tap, lowered when an add is sent and
     * given back if the add fails.
     */
    private int count=0;
    /**
     * Ids of goods whose add request is still waiting for a response.
     */
    private final List<Object> pendingIds = new ArrayList<>();

    /**
     * count is the number of goods that may still be added. For example, AddGoodsListFragment
     * computes it as 20 minus the room's current total.
     */
    public AddGoodsListAdapter(Context mContext,int count) {
        this.mContext = mContext;
        this.count=count;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveRoomPreAddGoodsItemBinding itemBinding;

        public ItemViewHolder(LiveRoomPreAddGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding=itemBinding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRoomPreAddGoodsItemBinding binding = LiveRoomPreAddGoodsItemBinding
                .inflate(LayoutInflater
                        .from(parent.getContext()),parent,false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        LiveRoomGoods model=mData.get(i);
        holder.itemBinding.setDataModel(model);
        // The listener is set again on every bind and captures this row's model, so a recycled
        // holder acts on the goods it now shows. A second tap while the same id is pending does
        // nothing, and once count is zero a tap only shows a toast.
        holder.itemBinding.btnLiveRoomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count==0){
                    ToastUtil.showToast(mContext,"商品数量已经添到最大数",null);
                }else if (!pendingIds.contains(model.getId())) {
                    addGoods(model);
                }
            }
        });
        // The first image of the goods is shown, so each goods needs at least one image.
        Images.setImage(holder.itemBinding.liveRoomGoodsImage, model.getImagesList().get(0));
    }
    public boolean isBeforeViewUpdate() {
        return beforeViewUpdate;
    }


    private void addGoods(LiveRoomGoods model){
        // The slot is taken before the response arrives. With 2 slots left, two quick taps on
        // different goods use both, and a third tap only toasts.
        count--;
        pendingIds.add(model.getId());
        LiveHttpManager.getInstance().hostAddGoods(model.getId(), new ResultListener() {
            @Override
            public void result(Object data, List it) {
                pendingIds.remove(model.getId());
                // The added goods leaves this list, and the full refresh redraws the remaining
                // rows.
                mData.remove(model);
                notifyDataSetChanged();
                beforeViewUpdate = true;
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                count++;
                pendingIds.remove(model.getId());
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }







    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setData(List<LiveRoomGoods> list) {
        mData.clear();
        ListUtil.add(mData, list, new ListUtil.Equals<LiveRoomGoods>() {
            @Override
            public boolean isEquals(LiveRoomGoods liveRoomGoods, LiveRoomGoods liveRoomGoods2) {
                return liveRoomGoods.getId().equals(liveRoomGoods2.getId());
            }
        });
        notifyDataSetChanged();
    }
}
