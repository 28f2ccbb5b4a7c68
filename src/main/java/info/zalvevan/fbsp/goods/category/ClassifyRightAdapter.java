/*
 * Fills the right grid with a selected category's children, preceded by a full-width title row
 * whenever a non-empty title is set. The title decides the view type of position 0, the item count
 * and the data index used in binding, so setTitle and setData must agree before the list redraws.
 * Children named "查看所有" show as text-only cells; all others show an icon and a name. The title
 * row's link opens LiveMainHomeFragment.
 */
package info.zalvevan.fbsp.goods.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.mian.LiveMainHomeFragment;
import info.zalvevan.fbsp.model.GoodsCategoryList;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.Images;
import io.cess.core.Nav;

public class ClassifyRightAdapter extends MixBaseAdapter<GoodsCategoryList> {

    /**
     * View type of the title row at position 0; every other position uses TAG_3x3_VIEW_TYPE.
     */
    public static final int TAG_TOP_VIEW_TYPE = 1;
    public static final int TAG_3x3_VIEW_TYPE = 2;

    /**
     * Null or empty means no title row, so positions map straight to data indices.
     */
    private String mTitle;

    public ClassifyRightAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the title layout; any other type inflates the grid cell layout.
        if (viewType == TAG_TOP_VIEW_TYPE) {
            return new TopViewHolder(mInflater.inflate(R.layout.item_classify_right_top, parent, false));
        } else {
            return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_right, parent, false));
        }

    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.mClassify_right_title.setText(mTitle);
            topViewHolder.mClassify_right_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context.
                    Nav.push((Activity)mContext, LiveMainHomeFragment.class,null,1);
                }
            });
        } else {
            // The data index is shifted by one when the title row is shown, so position 1 reads item 0.
            GoodsCategoryList item = getItemAt(TextUtils.isEmpty(mTitle) ? position : position - 1);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Matches the label the fragment gives each category's leading entry; getCategoryName
            // must be non-null here.
            if (item.getCategoryName().equals("查看所有")) {
                // Visibility is set in both branches because holders are recycled between the two
                // cell styles.
                itemHolder.mClassify_right_img.setVisibility(View.GONE);
                itemHolder.mClassify_right_name_all.setText(item.getCategoryName());
                itemHolder.mClassify_right_name_all.setVisibility(View.VISIBLE);
                itemHolder.mClassify_right_name.setVisibility(View.GONE);
            } else {
                itemHolder.mClassify_right_img.setVisibility(View.VISIBLE);
                itemHolder.mClassify_right_name_all.setVisibility(View.GONE);
                itemHolder.mClassify_right_name.setVisibility(View.VISIBLE);
                itemHolder.mClassify_right_name.setText(item.getCategoryName());
                Images.setImage(itemHolder.mClassify_right_img, item.getIcon());

            }

        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; with three columns, the title row spans 3
        // and each child spans 1, so children fill rows of three.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type != TAG_TOP_VIEW_TYPE) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            });
        }
    }

    // the title row adds one item in front of the data
    @Override
    public int getItemCount() {
        // For example, four children with a title give 5 rows; without a title, the count comes
        // from MixBaseAdapter.
        return TextUtils.isEmpty(mTitle) ? super.getItemCount() : mData.size() + 1;
    }

    public void setTitle(String title) {
        // Only stores the title, without notifying the adapter.
        this.mTitle = title;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the title only while a title is set; this must match getItemCount and the
        // index shift in onBindDataItemViewHolder.
        if (position == 0 && !TextUtils.isEmpty(mTitle)) {
            return TAG_TOP_VIEW_TYPE;
        } else {
            return TAG_3x3_VIEW_TYPE;
        }
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {

        private TextView mClassify_right_go;
        private TextView mClassify_right_title;

        public TopViewHolder(View itemView) {
            super(itemView);
            mClassify_right_go = itemView.findViewById(R.id.mClassify_right_go);
            mClassify_right_title = itemView.findViewById(R.id.mClassify_right_title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mClassify_right_name;

        private TextView mClassify_right_name_all;

        private ImageView mClassify_right_img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mClassify_right_name = itemView.findViewById(R.id.mClassify_right_name);
            mClassify_right_name_all = itemView.findViewById(R.id.mClassify_right_name_all);
            mClassify_right_img = itemView.findViewById(R.id.mClassify_right_img);
        }
    }
}
