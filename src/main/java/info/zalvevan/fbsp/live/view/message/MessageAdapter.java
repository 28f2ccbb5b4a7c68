/*
 * Binds LiveHostMessageRecord items into RecyclerView rows, showing each record's
 * context-dependent content text in one TextView. setData merges a page into the backing list
 * mData, matching entries by getId(), and redraws. getData hands out that same list so the owning
 * window can clear it in place before notifying.
 */
package info.zalvevan.fbsp.live.view.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.LiveHostMessageItemBinding;
import info.zalvevan.fbsp.model.LiveHostMessageRecord;

import io.cess.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ItemViewHolder> {
    private List<LiveHostMessageRecord> mData = new ArrayList<>();
    private Context mContext;

    public MessageAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveHostMessageItemBinding itemBinding = LiveHostMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LiveHostMessageRecord messageRecord = mData.get(position);
        // getContent(mContext) is called twice here; a null result sets an empty string so a
        // recycled row never keeps the previous record's text.
        if(messageRecord.getContent(mContext) != null){
            holder.itemBinding.liveTvMessage.setText(messageRecord.getContent(mContext));
        } else {
            holder.itemBinding.liveTvMessage.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<LiveHostMessageRecord> data){
        ListUtil.add(mData, data, new ListUtil.Equals<LiveHostMessageRecord>() {
            @Override
            public boolean isEquals(LiveHostMessageRecord obj, LiveHostMessageRecord otherObj) {
                return obj.getId().equals(otherObj.getId());
            }
        });
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, not a copy, so a caller's changes alter what the adapter shows and
     * must be followed by a notify call.
     */
    public List<LiveHostMessageRecord> getData(){
        return mData;
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LiveHostMessageItemBinding itemBinding;
        public ItemViewHolder(LiveHostMessageItemBinding itemBinding){
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
