/*
 * Shows a list of local drawables whose items are resource ids, reusing the goods detail image row
 * layout. Each bind resolves the id through the context's Resources and sets the drawable
 * directly, so no loading library or placeholder is involved, unlike the URL-based image adapters.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class GuaranteeAdapter extends MixBaseAdapter<Integer> {

    private int mWidth;


    public GuaranteeAdapter(Context context) {
          super(context);
        mWidth = Util.getScreenWidth(context);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageListHolder(mInflater.inflate(R.layout.item_goods_details_img, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageListHolder itemHolder = (ImageListHolder) holder;
        // The stored Integer is unboxed here, so a null item throws a NullPointerException.
        int resId = getItemAt(position);
        // getDrawable throws Resources.NotFoundException when the id has no drawable.
        itemHolder.mGoods_img.setImageDrawable(mContext.getResources().getDrawable(resId));
    }

    static class ImageListHolder extends RecyclerView.ViewHolder {

        private ImageView mGoods_img;

        ImageListHolder(View view) {
            super(view);
            mGoods_img = (ImageView)view.findViewById(R.id.mGoods_img);

        }

        /**
         * Only the width of the existing layout params is replaced; the height stays as the layout
         * file set it.
         */
        void setLayoutParams(int width, int index) {
            ViewGroup.LayoutParams layoutParams = mGoods_img.getLayoutParams();
            layoutParams.width = width;
            mGoods_img.setLayoutParams(layoutParams);
        }
    }

}
