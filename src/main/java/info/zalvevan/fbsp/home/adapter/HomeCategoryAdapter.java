/*
 * Binds HomeGoodsCategory items into RecyclerView rows that show each category's name and its
 * icon, loaded as a circle image through GlideUtils with a 200x200 placeholder. MixBaseAdapter
 * supplies the inflater, context and item lookup and calls the two data-item hooks; CategoryHolder
 * resolves a row's views once when the row is inflated, so each bind only sets the text and the
 * image.
 */
package info.zalvevan.fbsp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.HomeGoodsCategory;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class HomeCategoryAdapter extends MixBaseAdapter<HomeGoodsCategory> {


    public HomeCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(mInflater.inflate(R.layout.home_catogery_item, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeGoodsCategory category = getItemAt(position);
        // The cast holds because onCreateDataItemViewHolder only creates CategoryHolder rows.
        CategoryHolder mHolder = (CategoryHolder) holder;
        mHolder.id_category_name.setText(category.getName());
        GlideUtils.getInstance().loadCircleImage(mContext, mHolder.ivCategoryCover,
                category.getIconUrl(), R.drawable.icon_placeholder_200x200);
    }


    /**
     * Keeps the cover and name views found at inflation, so recycled rows skip the lookup.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {

        private RoundedImageView ivCategoryCover;
        private TextView id_category_name;

        public CategoryHolder(View itemView) {
            super(itemView);
            ivCategoryCover = itemView.findViewById(R.id.id_category_cover);
            id_category_name = itemView.findViewById(R.id.id_category_name);
        }
    }
}
