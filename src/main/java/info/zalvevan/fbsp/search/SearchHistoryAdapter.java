/*
 * Binds search history strings to the rows of a RecyclerView, one TextView per row, through
 * MixBaseAdapter, which supplies getItemAt and mInflater.
 */
package info.zalvevan.fbsp.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class SearchHistoryAdapter extends MixBaseAdapter<String> {



    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row text is the search term at that position, newest first as the fragment saves
        // them.
        viewHolder.mSearch_history_tv.setText(getItemAt(position));
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mSearch_history_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view lookup happens once per holder, not on each bind.
            mSearch_history_tv = (TextView) itemView.findViewById(R.id.mSearch_history_tv);
        }
    }


}
