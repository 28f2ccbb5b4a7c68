/*
 * Lists the goods already in a host's live room in one of two modes set by the constructor's type.
 * With type 2 each row has a checkbox for picking a single goods item, read back through
 * getChooseData, and goods flagged as quick-buy are shown but cannot be picked. With any other
 * type rows show a delete button that, after a confirm dialog, removes the goods on the server for
 * roomId. chooseData and mBefore together keep at most one checkbox ticked across recycled rows.
 * Rows whose activity status is not 0 are hidden but still counted.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import info.zalvevan.fbsp.databinding.LiveHostRoomGoodsItemBinding;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.comm.http.ResultListener;
import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HostGoodsListAdapter extends RecyclerView.Adapter<HostGoodsListAdapter.ItemViewHolder> {
    private List<LiveRoomGoods> mData = new ArrayList<>();
    private Context mContext;
    private String roomId; // 房间id
    private int type; // 2 可选择商品，其余可删除商品
    /**
     * 当前选中的数据
     */
    private LiveRoomGoods chooseData;
    // 回调接口
    private IHandleGoodsListener listener;
    /**
     * The checkbox last ticked or toggled, which is unticked when another row is chosen so only
     * one shows as checked. It is set again on rebind when the chosen goods scroll back into view.
     */
    private CheckBox mBefore;

    /**
     * This constructor leaves type at 0, so rows are in delete mode.
     */
    public HostGoodsListAdapter(Context context) {
        mContext = context;
    }

    public HostGoodsListAdapter(Context context, int type) {
        mContext = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveHostRoomGoodsItemBinding itemView = LiveHostRoomGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        LiveRoomGoods model = mData.get(position);
        holder.itemView.setVisibility(model.getActivityStatus() != 0 ? View.GONE : View.VISIBLE);
        // Hidden rows return before any data, image or listener is bound.
        if (model.getActivityStatus() != 0) return;
        holder.itemBinding.setDataModel(model);
        Images.setImage(holder.itemBinding.liveRoomGoodsImage, mData.get(position).getImagesList().get(0));
        if (this.type == 2) {
            holder.itemBinding.liveHostGoodsDelete.setVisibility(View.GONE);
            // Compared by id, since a refresh brings new objects for the same goods.
            boolean chosen = chooseData != null && chooseData.getId().equals(model.getId());
            holder.itemBinding.liveHostChooseGoods.setChecked(chosen);
            if (chosen) mBefore = holder.itemBinding.liveHostChooseGoods;
            if (model.getIsLiveQuickBuyProd() == 1) {
                // 当前商品为快捷商品，不可选择
                holder.itemBinding.liveHostChooseGoods.setVisibility(View.INVISIBLE);
            } else {
                holder.itemBinding.liveHostChooseGoods.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemBinding.liveHostGoodsDelete.setVisibility(View.VISIBLE);
            holder.itemBinding.liveHostChooseGoods.setVisibility(View.GONE);
        }
        // The delete listener is set in both modes, although its button is only visible outside
        // type 2. It is set before the quick-buy return, so quick-buy goods can still be deleted.
        holder.itemBinding.liveHostGoodsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.showTipDialog(mContext, "确定要删除该商品", new TipDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        delete(model);
                    }
                });
            }
        });
        // Quick-buy goods get their choose listeners cleared, because a recycled holder may still
        // carry handlers from a selectable row.
        if (model.getIsLiveQuickBuyProd() == 1) {
            holder.itemBinding.liveHostChooseGoods.setOnClickListener(null);
            holder.itemBinding.liveHostGoodsLayout.setOnClickListener(null);
            return;
        }
        // By the time onClick runs, the CheckBox has already toggled itself, so isChecked gives
        // the new state and chooseData follows it.
        holder.itemBinding.liveHostChooseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBefore != null && mBefore != holder.itemBinding.liveHostChooseGoods) {
                    mBefore.setChecked(false);
                }
                mBefore = (CheckBox) v;
                if (holder.itemBinding.liveHostChooseGoods.isChecked()) {
                    chooseData = model;
                } else {
                    chooseData = null;
                }
            }
        });
        // Tapping the row works like this: if another box was ticked, it is unticked and this one
        // ticked; if it is the same box, it toggles; if none was ticked yet, this one is ticked.
        // For example, with A ticked, tapping row B unticks A, ticks B and sets chooseData to B.
        // Tapping B again unticks it and sets chooseData to null.
        holder.itemBinding.liveHostGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBefore != null) {
                    if (mBefore != holder.itemBinding.liveHostChooseGoods) {
                        mBefore.setChecked(false);
                        holder.itemBinding.liveHostChooseGoods.setChecked(true);
                    } else {
                        mBefore.setChecked(!mBefore.isChecked());
                    }
                } else {
                    holder.itemBinding.liveHostChooseGoods.setChecked(true);
                }
                mBefore = holder.itemBinding.liveHostChooseGoods;
                if (mBefore.isChecked()) {
                    chooseData = model;
                } else {
                    chooseData = null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sent by delete together with the goods id, so it must be set before a delete is confirmed.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public LiveRoomGoods getChooseData() {
        return chooseData;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveHostRoomGoodsItemBinding itemBinding;

        public ItemViewHolder(LiveHostRoomGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * Runs only after the dialog is confirmed. The list and listener are updated only on server
     * success; on failure the error message is toasted and the row stays.
     */
    private void delete(LiveRoomGoods model) {
        LiveHttpManager.getInstance().hostDeleteGoods(roomId, model.getId(), new ResultListener() {
            @Override
            public void result(Object result, List list) {
                mData.remove(model);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.refreshGoodsCount();
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Merges without clearing, matching goods by id; call clearData first to replace the list.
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

    public void clearData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    public void setListener(IHandleGoodsListener listener) {
        this.listener = listener;
    }
}
