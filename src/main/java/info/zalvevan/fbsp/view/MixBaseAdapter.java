/*
 * A generic RecyclerView adapter base that keeps its items in mData and hands view creation and
 * binding to subclasses through two abstract hooks. Each mutator changes mData first and then
 * sends the matching notification. Replacing the whole list sends a full refresh, appends and
 * inserts send range insertions, and replacing one item sends an item change. When a click
 * listener is set, every bound item view reports its adapter position as read at click time.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MixBaseAdapter<T> extends RecyclerView.Adapter{
    protected List<T> mData = new ArrayList<>();
    protected Context mContext;    //上下文对象
    protected LayoutInflater mInflater;  //布局填充器
    protected OnItemClickListener listener;

    public MixBaseAdapter(Context context){
        this.mContext=context;
        mInflater= LayoutInflater.from(context);
    }
    /**
     * 设置数据
     */
    public void setData(List<T> datas) {
        // A null or empty list leaves the current data untouched, so this cannot clear the list;
        // clearData does that.
        if(isEmpty(datas)){
            return;
        }
        if (!mData.isEmpty()){
            mData.clear();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 设置数据，用于下拉刷新
     *
     * @param mode  0 下拉刷新；1 上拉加载
     */
    public void setData(List<T> datas, int mode) {
        if(isEmpty(datas)){
            return;
        }
        // Mode 0 replaces everything. Any other value appends: with 10 items and 5 new ones,
        // addDatas reports an insertion at index 10 with a count of 5.
        if (mode==0){
            if (!mData.isEmpty()){
                mData.clear();
            }
            mData.addAll(datas);
            notifyDataSetChanged();
        }else {
            addDatas(datas);
        }
    }
    /**
     * 添加一条数据
     * @param isTop true 添加到最前面，反之后面
     */
    public void addData(T data,boolean isTop){
        if (mData!=null&&data!=null){
            // Inserting at the top with isTop shifts every existing item, so a full refresh is
            // sent rather than a range insertion.
            if(isTop){
                mData.add(0,data);
            }else{
                mData.add(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一条数据
     */
    public void addData(T data){
        if (mData!=null&&data!=null){
            // The size before adding is the new item's index: with 3 items, the new one lands at
            // index 3.
            int lastPosition=mData.size();
            mData.add(data);
            notifyItemRangeInserted(lastPosition,1);
        }
    }

    /**
     * 添加一条数据
     */
    public void addData(T data,int insertPosition){
        if (mData!=null&&data!=null){
            // insertPosition must lie in 0..size, otherwise List.add throws
            // IndexOutOfBoundsException.
            mData.add(insertPosition,data);
            notifyItemRangeInserted(insertPosition,1);
        }
    }



    /**
     * 添加数据集合
     */
    public void addDatas(List<T> datas) {
        if (!isEmpty(datas)) {
            int positionStart = mData.size();
            mData.addAll(datas);
            notifyItemRangeInserted(positionStart, datas.size());
        }
    }

    /**
     * 替换一条数据
     */
    public void setData(T data,int position){
        if (mData!=null&&data!=null){
            // position must be an existing index. data is also passed as the change payload.
            mData.set(position,data);
            notifyItemChanged(position,data);
        }
    }
    /**
     * 清空数据
     */
    public void clearData() {
        // When the list is already empty, no notification is sent.
        if(mData.isEmpty()){
            return;
        }
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     */
    public List<T> getData(){
        // This returns the live list itself, so changes made through it send no notifications.
        return this.mData;
    }

    /**
     * 获取指定下标处的数据
     */
    public T getItemAt(int position){
        if(isEmpty(mData)){
            return null;
        }
        // An out-of-range position yields null instead of throwing.
        if(position<0||position>=mData.size()){
            return null;
        }
        return mData.get(position);
    }

    /**
     * Scans linearly with equals, skipping null entries, and returns the first match or -1.
     */
    public int getItemPosition(T data){
        if(isEmpty(mData)){
            return -1;
        }
        int position=0;
        for (T t:mData
             ) {
            if(t!=null&&t.equals(data)){
                return position;
            }
            position++;
        }
        return -1;
    }

    public void removeAt(int position) {
        if(isEmpty(mData)){
            return;
        }
        if(position>=0&&position<mData.size()){
            mData.remove(position);
            notifyItemRemoved(position);
        }
        // After a removal, the items that shifted down are rebound so they get fresh positions.
        // With 5 items, removing index 1 leaves 4 items, and the range from 1 with a count of 3 is
        // rebound.
        if (position != mData.size()) {
            notifyItemRangeChanged(position, mData.size() - position);
        }

    }

    public void remove(T data) {
        if(isEmpty(mData)){
            return;
        }
        // Only the first equal element is removed, and a full refresh is sent either way.
        mData.remove(data);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDataItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if(holder==null){
            return;
        }
        if(isEmpty(mData)&&getItemCount()==0){
            return;
        }
        if(listener!=null){
            // A new listener is attached on every bind. getAdapterPosition is read at click time,
            // so it reflects moves made since the bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        onBindDataItemViewHolder(holder,position);
    }

    @Override
    public int getItemCount(){
        if(isEmpty(mData)){
            return 0;
        }
        return mData.size();
    }

    protected abstract RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent,int viewType);
    protected abstract void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public interface OnItemClickListener{
         void onItemClick(int position);
    }


    /**
     * This accepts null and treats it as empty; the data methods above rely on that in their
     * guards.
     */
    public boolean isEmpty(List list){
        return list==null||list.isEmpty();
    }
}
