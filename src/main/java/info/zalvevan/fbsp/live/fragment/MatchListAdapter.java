/*
 * Binds a RecyclerView whose row count is the size of the titles list, while each row only toggles
 * one section of its layout. The title values are never read. isShowBottom is fixed at
 * construction and shows or hides the rlMatchListMatch section the same way in every row.
 */
package info.zalvevan.fbsp.live.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvevan.fbsp.databinding.MatchListViewBinding;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchListViewHolder> {
    private final Context context;
    /**
     * Raw list that must not be null, since getItemCount calls size on it.
     */
    private final List titles;
    private final boolean isShowBottom;

    public MatchListAdapter(Context context, List titles, boolean isShowBottom) {
        this.context = context;
        this.titles = titles;
        this.isShowBottom = isShowBottom;
    }

    @Override
    public MatchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the rows itself.
        MatchListViewBinding binding = MatchListViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MatchListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MatchListViewHolder holder, int position) {
        // Visibility is set in both branches, so a recycled row never keeps a state from its
        // earlier use.
        if (isShowBottom) {
            holder.matchListViewBinding.rlMatchListMatch.setVisibility(View.VISIBLE);
        } else {
            holder.matchListViewBinding.rlMatchListMatch.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class MatchListViewHolder extends RecyclerView.ViewHolder {

        private MatchListViewBinding matchListViewBinding;

        public MatchListViewHolder(MatchListViewBinding matchListViewBinding) {
            super(matchListViewBinding.getRoot());
            this.matchListViewBinding = matchListViewBinding;
        }
    }

}
