/*
 * Shows GoodsSaleDetail items as RecyclerView rows inflated from home_like_item and leaves all
 * per-item display to HomeLikeViewHolder, which receives the context, the item and its position on
 * each bind.
 */
package info.zalvevan.fbsp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.likeview.HomeLikeViewHolder;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class HomeLikeAdapter extends MixBaseAdapter<GoodsSaleDetail> {


    public HomeLikeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new HomeLikeViewHolder(mContext, mInflater.inflate(R.layout.home_like_item, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only HomeLikeViewHolder rows are created here.
        HomeLikeViewHolder goodsHolder = (HomeLikeViewHolder) holder;
        GoodsSaleDetail detail = getItemAt(position);

        goodsHolder.onBindView(mContext, detail, position);
    }

}
