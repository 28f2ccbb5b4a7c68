/*
 * A MixBaseAdapter that shows a single placeholder row from item_recyclerview_empty while its data
 * is empty.
 */
package info.zalvevan.fbsp.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class SearchResultAdapter extends MixBaseAdapter {



    public SearchResultAdapter(Context context) {
        super(context);
    }

    /**
     * Row type for the placeholder; getItemViewType returns it for any position while the data is
     * empty.
     */
    private static final int EMPTY_VIEW = 0x01;

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // Only the placeholder type is inflated here.
        if (viewType == EMPTY_VIEW) {
            return new EmptyViewHolder(mInflater.inflate(R.layout.item_recyclerview_empty, parent, false));
        }
        return null;
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {


    }



    @Override
    public int getItemViewType(int position) {
        if (DataTypeUtils.isEmpty(mData)) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reporting one item when empty is what makes the placeholder appear; otherwise the count
        // is the data size.
        return DataTypeUtils.isEmpty(mData)? 1 : mData.size();
    }



    static class EmptyViewHolder extends RecyclerView.ViewHolder {


        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
