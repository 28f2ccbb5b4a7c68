/*
 * Binds category names into the left list and marks the row at selectPos as selected, so the
 * layout can style the chosen category. The fragment sets selectPos and then notifies the adapter,
 * because the selection only affects rows bound afterwards.
 */
package info.zalvevan.fbsp.goods.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsCategoryList;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class ClassifyLeftAdapter extends MixBaseAdapter<GoodsCategoryList> {

    /**
     * Index of the highlighted row; it is 0 until the fragment sets it, and 1 after loading.
     */
    private int selectPos = 0;

    public ClassifyLeftAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.mClassify_left_tv.setText(getItemAt(position).getCategoryName());
        // Both branches set the state because recycled holders keep the previous row's selection.
        if (selectPos == position) {
            itemViewHolder.mClassify_left_tv.setSelected(true);
        } else {
            itemViewHolder.mClassify_left_tv.setSelected(false);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Only stores the index; rows are not rebound until the adapter is notified.
        this.selectPos = selectPos;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mClassify_left_tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mClassify_left_tv = itemView.findViewById(R.id.mClassify_left_tv);
        }
    }
}
