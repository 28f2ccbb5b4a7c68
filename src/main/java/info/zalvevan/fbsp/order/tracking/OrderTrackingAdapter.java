/*
 * Binds order tracking trace entries to timeline rows. Each row shows the entry's accept station
 * and formatted accept time. Its dot, colors and connector lines depend on whether it is the first
 * or last row of the adapter's data.
 */
package info.zalvevan.fbsp.order.tracking;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.TracesVosBean;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.view.MixBaseAdapter;

/**
 * Description ：订单追踪Adapter
 */

public class OrderTrackingAdapter extends MixBaseAdapter<TracesVosBean> {

    public OrderTrackingAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_order_tracking, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        TracesVosBean tracesVosBean = getItemAt(position);

        itemViewHolder.title.setText(tracesVosBean.getAcceptStation());
        itemViewHolder.time.setText(TimeUtil.convertToTime(tracesVosBean.getAcceptTime()));

        // The first row is drawn highlighted, with dark text and the primary oval, and its short
        // line is hidden.
        if(position == 0){
            itemViewHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            itemViewHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            itemViewHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_oval_primary));
            itemViewHolder.v_short_line.setVisibility(View.INVISIBLE);

        }else{
            // Other rows get the muted text colors, the layout's own dot and a visible short line.
            itemViewHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.live_text_color1));
            itemViewHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.live_text_color2));
            // Holders are recycled, so the dot captured in the holder must be restored here;
            // otherwise a holder that once showed row 0 would keep the primary oval.
            itemViewHolder.image.setImageDrawable(itemViewHolder.defaultDot);
            itemViewHolder.v_short_line.setVisibility(View.VISIBLE);
        }
        // The last row hides its long line; with a single entry the row is both first and last, so
        // both lines are hidden.
        if(position == getData().size()-1){
            itemViewHolder.v_long_line.setVisibility(View.INVISIBLE);
        }else{
            itemViewHolder.v_long_line.setVisibility(View.VISIBLE);
        }

    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View v_short_line;
        private ImageView image;
        private android.graphics.drawable.Drawable defaultDot;
        private View v_long_line;
        private TextView title;
        private TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            v_short_line = itemView.findViewById(R.id.v_short_line);
            image = itemView.findViewById(R.id.image);
            // This is read before any bind can replace the image, so it holds the drawable the
            // layout was inflated with.
            defaultDot = image.getDrawable();
            v_long_line = itemView.findViewById(R.id.v_long_line);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);

        }
    }

}
