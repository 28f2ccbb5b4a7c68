/*
 * Binds a list of HeiMingDan entries into RecyclerView rows built from a data-binding layout, each
 * with a button that sends cancelJinYan for that entry's user id. Pages fetched elsewhere arrive
 * through setData, which merges them into the one backing list mData and redraws. A successful
 * cancel removes the entry from mData, redraws, then reports it to the listener set by
 * setOnListener. Binding and counting both read mData, so each change to it is followed by
 * notifyDataSetChanged.
 */
package info.zalvevan.fbsp.live.view.heimingdan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.zalvevan.fbsp.databinding.LiveRoomHeimingdanItemBinding;
import info.zalvevan.fbsp.live.listener.IHeiMingDanListener;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.HeiMingDan;

import io.cess.comm.http.ResultListener;
import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HeiMingDanListAdapter extends RecyclerView.Adapter <HeiMingDanListAdapter.ItemViewHolder> {
    /**
     * Backing list read by onBindViewHolder and getItemCount; it starts empty, so the count is 0
     * before the first setData.
     */
    private List<HeiMingDan> mData = new ArrayList<>();
    private Context mContext;
    private LiveHeiMingDanWindow mWindow;
    private View parentView;
    private IHeiMingDanListener onListener;
    public HeiMingDanListAdapter(Context context){
        this.mContext = context;
    }

    public HeiMingDanListAdapter(Context context,LiveHeiMingDanWindow window){
        this.mContext = context;
        this.mWindow = window;
    }

    public HeiMingDanListAdapter(Context context,LiveHeiMingDanWindow window,View parentView){
        this.mContext = context;
        this.mWindow = window;
        this.parentView = parentView;
    }

    public void setOnListener(IHeiMingDanListener onListener){
        this.onListener = onListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRoomHeimingdanItemBinding itemBinding = LiveRoomHeimingdanItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The click lambda captures this model rather than the position, so a click acts on the
        // entry bound here even if the list shifts afterwards.
        HeiMingDan model = mData.get(position);
        holder.itemBinding.setDataModel(model);
        holder.itemBinding.liveHostCancelJinyan.setOnClickListener(view->{
                cancelJinYan(model);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<HeiMingDan> data){
        // Entries are compared by getId() with equals, not by object identity, when the new page
        // is merged into mData.
        ListUtil.add(mData, data, new ListUtil.Equals<HeiMingDan>() {
            @Override
            public boolean isEquals(HeiMingDan obj, HeiMingDan otherObj) {
                return obj.getId().equals(otherObj.getId());
            }
        });
        notifyDataSetChanged();
    }



    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveRoomHeimingdanItemBinding itemBinding;
        public ItemViewHolder(LiveRoomHeimingdanItemBinding itemBinding){
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    private void cancelJinYan(HeiMingDan model){
        LiveHttpManager.getInstance().cancelJinYan(model.getUserId(), new ResultListener() {
            @Override
            public void result(Object o, List list) {
                // Removal matches the model captured at bind time; the list is redrawn before the
                // listener hears of the cancel.
                mData.remove(model);
                notifyDataSetChanged();
                onListener.onCancelJinYan(model);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // On failure mData is left as it was, so the row stays and the user only sees a
                // short toast.
                Toast.makeText(mContext,"操作失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
