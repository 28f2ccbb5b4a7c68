/*
 * Shows goods detail images from a list of URL strings, loading each through GlideUtils with a
 * placeholder drawable at the image view's current size. A long-press listener can be set through
 * setItemLongClickListener. Each bind attaches it to the row and passes on the row view and the
 * position bound. Rows bound before the listener is set get it only when they are bound again.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class DetailsImgListAdapter extends MixBaseAdapter<String> {

    private final int mWidth;
    protected OnItemLongClickListener LongListener;

    public DetailsImgListAdapter(Context context) {
          super(context);
        mWidth = Util.getScreenWidth(context);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageListHolder(mInflater.inflate(R.layout.item_goods_details_img, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder keeps the ImageView it found when the row was inflated, so binding needs no
        // lookup.
        ImageView imageView=((ImageListHolder)holder).mGoods_img;
        GlideUtils.getInstance().loadImageView(mContext,imageView,getItemAt(position), R.drawable.icon_placeholder_750x750,imageView.getWidth(),imageView.getHeight());
        // With no listener set, nothing is attached here, and a recycled row keeps whatever
        // long-click handler an earlier bind gave it.
        if (LongListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is the value captured at bind time. Returning false marks the
                    // long press as unhandled, so the view's click handling can still run
                    // afterwards.
                    LongListener.onItemLongClick(holder.itemView, position);
                    return false;
                }
            });
        }
    }

    static class ImageListHolder extends RecyclerView.ViewHolder {

        private ImageView mGoods_img;

        ImageListHolder(View view) {
            super(view);
            mGoods_img = (ImageView)view.findViewById(R.id.mGoods_img);

        }

    }


    /**
     * 长按监听
     *
     * @param listener
     */
    public void setItemLongClickListener(OnItemLongClickListener listener) {
        // Set this before the data is shown so that every row gets the listener when it is first
        // bound.
        this.LongListener = listener;
    }

    /**
     * Item Long 点击监听
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
