/*
 * Feeds a RecyclerView with one header row of tags in a flow layout, followed by data rows drawn
 * by HomeLikeViewHolder. Position 0 gets the header type. getItemCount adds one to the data size,
 * and binding shifts each data position down by one to read the base adapter's list. Under a
 * GridLayoutManager the header takes two spans and every other row takes one. setTableList
 * replaces the header labels and redraws only row 0, and each header bind reads them again.
 */
package info.zalvevan.fbsp.goods.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.likeview.HomeLikeViewHolder;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class CommodityListAdapter extends MixBaseAdapter {
    public static final int TAG_TOP_VIEW_TYPE = 1;//标签布局
    /**
     * Labels for the header's tag layout. The constructor fills them with placeholders,
     * setTableList replaces them, and they are read when the header is bound.
     */
    private List<String> mTableList = new ArrayList<>();
    /**
     * Screen width minus the tag margin. Each header tag is one fifth of it: a 1080 px screen with
     * a 40 px margin gives 1040, so each tag is 208 px wide.
     */
    private int mWidth;

    public CommodityListAdapter(Context context) {
        super(context);
        mWidth = Util.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.dimens_item_table_margin);
        mTableList.add("今天");
        mTableList.add("今天");
        mTableList.add("今天");
        mTableList.add("今天");
        mTableList.add("今天");
        mTableList.add("今天");
        mTableList.add("今天");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // Only getItemViewType's header value builds a TopViewHolder. Every other view type builds
        // a like-item holder.
        if (TAG_TOP_VIEW_TYPE == viewType) {
            return new TopViewHolder(mInflater.inflate(R.layout.item_commodity_top, parent, false));
        } else {
            return new HomeLikeViewHolder(mContext, mInflater.inflate(R.layout.home_like_item, parent, false));
        }
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).mCommodity_flowLayout.setAdapter(new TagAdapter<String>(mTableList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView mTv = (TextView) mInflater.inflate(R.layout.item_commodity_list_tv, ((TopViewHolder) holder).mCommodity_flowLayout, false);
                    ViewGroup.LayoutParams layoutParams = mTv.getLayoutParams();
                    layoutParams.width = mWidth / 5;
                    mTv.setLayoutParams(layoutParams);
                    mTv.setText(s);
                    return mTv;
                }
            });
        } else {
            // Adapter position 0 is the header, so position 1 reads data index 0. An item that is
            // not a GoodsSaleDetail leaves the holder unbound.
            Object item = getItemAt(position - 1);
            if (item instanceof GoodsSaleDetail) {
                ((HomeLikeViewHolder) holder).onBindView(mContext, (GoodsSaleDetail) item, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TAG_TOP_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. With no data the count is 1, so only the header shows.
        return mData.size() + 1;
    }

    public void setTableList(List<String> mTableList) {
        // The caller's labels are copied into the existing list rather than replacing the field. A
        // null argument makes addAll throw.
        if (!this.mTableList.isEmpty()) {
            this.mTableList.clear();
        }
        this.mTableList.addAll(mTableList);
        // Only the header row rebinds, so data rows keep their current views.
        notifyItemChanged(0);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In a two-column grid the header's span of 2 fills the full width, while each data
            // row takes one column.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (viewType != TAG_TOP_VIEW_TYPE) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    /**
     * Caches the header's TagFlowLayout so binds don't look it up again.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder {
        private TagFlowLayout mCommodity_flowLayout;

        public TopViewHolder(View itemView) {
            super(itemView);
            mCommodity_flowLayout = itemView.findViewById(R.id.mCommodity_flowLayout);
        }
    }
}
