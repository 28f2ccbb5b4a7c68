/*
 * Shows goods the host can add to a live room, each row with a button that asks the server to add
 * that item. count holds how many more goods may be added, and at zero the button only shows a
 * toast. Each successful add lowers count by one, removes the item from this list and asks the
 * IHandleGoodsListener, if set, to refresh its goods count.
 */
package info.zalvevan.fbsp.live.view.LiveGoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.zalvevan.fbsp.databinding.LiveRoomHostAddGoodsItemBinding;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.utils.ToastUtil;

import io.cess.comm.http.ResultListener;
import io.cess.core.Images;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HostAddGoodsListAdapter extends RecyclerView.Adapter<HostAddGoodsListAdapter.ItemViewHolder> {
    private List<LiveRoomGoods> mData = new ArrayList<>();
    private Context mContext;
    // 回调接口
    private IHandleGoodsListener listener;
    /**
     * Remaining slots, given by the constructor and only ever lowered here. For example, with 3,
     * three successful adds bring it to 0 and every later tap only shows the toast.
     */
    private int count;

    public HostAddGoodsListAdapter(Context context, LiveHostAddGoodsListWindow dialog, View container, int count) {
        mContext = context;
        this.count = count;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveRoomHostAddGoodsItemBinding itemBinding = LiveRoomHostAddGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        LiveRoomGoods model = mData.get(position);
        holder.itemBinding.setDataModel(model);
        // The images list must be non-empty, since index 0 is shown.
        Images.setImage(holder.itemBinding.liveRoomGoodsImage, model.getImagesList().get(0));
        holder.itemBinding.btnLiveRoomShopping.setOnClickListener(v -> {
            if (count == 0) {
                ToastUtil.showToast(mContext, "商品已经添加到了最大数", null);
                return;
            }
            addGoods(model);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents: clears the list, then merges addData using the same id-based equality
     * as the other goods adapters.
     */
    public void setData(List<LiveRoomGoods> addData) {
        this.mData.clear();
        ListUtil.add(mData, addData, new ListUtil.Equals<LiveRoomGoods>() {
            @Override
            public boolean isEquals(LiveRoomGoods a, LiveRoomGoods b) {
                return a.getId().equals(b.getId());
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's changes appear in the rows
     * after the next notify.
     */
    public List<LiveRoomGoods> getData() {
        return mData;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveRoomHostAddGoodsItemBinding itemBinding;

        public ItemViewHolder(LiveRoomHostAddGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }


    /**
     * Count, list and listener change only when the server reports success. On a failure the row
     * stays and the error message is toasted.
     */
    private void addGoods(LiveRoomGoods goods) {
        LiveHttpManager.getInstance().hostAddGoods(goods.getId(), new ResultListener() {
            @Override
            public void result(Object result, List list) {
                count--;
                mData.remove(goods);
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

    public void setListener(IHandleGoodsListener listener) {
        this.listener = listener;
    }
}
