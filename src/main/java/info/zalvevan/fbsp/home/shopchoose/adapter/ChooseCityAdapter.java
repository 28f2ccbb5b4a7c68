/*
 * Binds a list of city name strings into single-text rows and marks the row at selectPos as
 * selected, so its TextView takes the selected state.
 */
package info.zalvevan.fbsp.home.shopchoose.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class ChooseCityAdapter extends MixBaseAdapter<String> {
    /**
     * This is the index of the highlighted row. It starts at 0, so the first row shows as selected
     * until setSelectPos is called.
     */
    private int selectPos = 0;

    public ChooseCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        h.mClassify_left_tv.setText(getItemAt(position));
        // Both branches are needed because holders are recycled, and a row that was once selected
        // would keep that state when rebound. With selectPos 2, only position 2 is set selected.
        if(selectPos == position)
            h.mClassify_left_tv.setSelected(true);
        else
            h.mClassify_left_tv.setSelected(false);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mClassify_left_tv;

        public ItemViewHolder(View view) {
            super(view);
            mClassify_left_tv =  (TextView) view.findViewById(R.id.mClassify_left_tv);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * This only stores the index, and rows pick up the new state when they are next bound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
