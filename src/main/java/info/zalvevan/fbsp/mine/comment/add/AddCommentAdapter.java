/*
 * Binds one row per AddCommentBean on the comment-entry screen: cover image, item name, star
 * rating, text field and a 4-column grid of picked images. The rating and the trimmed text are
 * written straight back into the bean, so the screen can read a row's data without asking the
 * views. Taps on images and on the add-photo placeholder are forwarded through OnClickListener
 * together with the row position. The grid shows the bean's getLocalMediaImage list and is swapped
 * for the mPhoto_limit_lin placeholder whenever that list is empty.
 */
package info.zalvevan.fbsp.mine.comment.add;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.utils.picture.FullyGridLayoutManager;
import info.zalvevan.fbsp.utils.picture.GridImageAdapter;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class AddCommentAdapter extends MixBaseAdapter<AddCommentBean> {
    /**
     * Set through setClickListener; while it is null, taps on images and on the placeholder are
     * ignored.
     */
    protected OnClickListener mListener;

    public AddCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_add_comment, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final AddCommentBean itemAt = getItemAt(position);
        // The image view's current width and height are passed on, and they are 0 if the view has
        // not been laid out yet.
        GlideUtils.getInstance().loadImageView(mContext, itemHolder.mComment_item_pic, itemAt.getGoodsCover(), R.drawable.icon_placeholder_200x200, itemHolder.mComment_item_pic.getWidth(), itemHolder.mComment_item_pic.getHeight());
        itemHolder.mComment_item_goods_title.setText(itemAt.getGoodsNameSerial());
        // The old listener is cleared first, so setting the rating of a reused holder does not
        // write into the bean of the row it showed before.
        itemHolder.mComment_item_RatingBar.setOnRatingChangeListener(null);
        itemHolder.mComment_item_RatingBar.setRating(itemAt.getGoodGrade());
        // The rating is cut down to an int before it is stored, so 3.5 stars is saved as 3.
        itemHolder.mComment_item_RatingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> itemAt.setGoodGrade((int) rating));

        itemHolder.mComment_Photo_RecyclerView.setOnClickListener(v -> {
        });
        // Each bind builds a new 4-column layout manager and image adapter, so no image state
        // carries over between rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        itemHolder.mComment_Photo_RecyclerView.setLayoutManager(manager);
        GridImageAdapter imageAdapter = new GridImageAdapter(mContext);
        itemHolder.mComment_Photo_RecyclerView.setAdapter(imageAdapter);
        imageAdapter.setData(itemAt.getLocalMediaImage());
        imageAdapter.setSelectMax(itemAt.getSelectMax());
        imageAdapter.setLeftRight(true);
        imageAdapter.setClickListener(new GridImageAdapter.OnClickListener() {
            @Override
            public void onClick(int p) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }

            @Override
            public void onDelete(int p) {
                // The index is bounds-checked before the image is removed from both the bean's
                // list and the grid adapter. When the last image goes, the grid is hidden, the
                // placeholder is shown and the row is rebound.
                if (p >= 0 && p < itemAt.getLocalMediaImage().size()) {
                    itemAt.getLocalMediaImage().remove(p);
                    imageAdapter.removeAt(p);
                }
                if (DataTypeUtils.isEmpty(itemAt.getLocalMediaImage())) {
                    itemHolder.mComment_Photo_RecyclerView.setVisibility(View.GONE);
                    itemHolder.mPhoto_limit_lin.setVisibility(View.VISIBLE);
                    notifyItemChanged(position);
                }
            }
        });
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int image_position) {
                if (mListener != null) {
                    // Forwards both the row and the tapped image's index so the listener can find
                    // the picture inside that row.
                    mListener.onItemGridImage(position, image_position);
                }
            }
        });
        itemHolder.mPhoto_limit_img.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });
        // Visibility is set on every bind because a reused holder may still show the state of
        // another row.
        if (DataTypeUtils.isEmpty(itemAt.getLocalMediaImage())) {
            itemHolder.mComment_Photo_RecyclerView.setVisibility(View.GONE);
            itemHolder.mPhoto_limit_lin.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mComment_Photo_RecyclerView.setVisibility(View.VISIBLE);
            itemHolder.mPhoto_limit_lin.setVisibility(View.GONE);
        }
        // Bean text is always restored, so a reused EditText does not keep another row's text.
        itemHolder.mComment_item_content.setText(itemAt.getContent());


        //布局变化时把输入框内容同步到数据
        if (itemHolder.mContentLayoutListener != null) {
            // Removing the previous binding's listener keeps listeners from piling up on the
            // observer as the holder is rebound.
            itemHolder.mComment_item_content.getViewTreeObserver().removeOnGlobalLayoutListener(itemHolder.mContentLayoutListener);
        }
        itemHolder.mContentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A listener left on the window's observer (removal misses it while the
                        // row is detached) no longer writes once the holder is bound to another row.
                        if (itemHolder.mContentLayoutListener != this) {
                            return;
                        }
                        // Runs on every layout pass, so the bean always holds the latest trimmed
                        // text without a text watcher.
                        itemAt.setContent(itemHolder.mComment_item_content.getText().toString().trim());
                    }
                };
        itemHolder.mComment_item_content.getViewTreeObserver().addOnGlobalLayoutListener(itemHolder.mContentLayoutListener);
        Util.addTextChanged(mContext, itemHolder.mComment_item_content, null, 200);
    }


    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the screen that opens the picture picker or viewer for a row.
     */
    public interface OnClickListener {
        void onClick(int position);

        void onItemGridImage(int position, int image_position);

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView mComment_item_pic;
        private TextView mComment_item_goods_title;
        private ScaleRatingBar mComment_item_RatingBar;
        private EditText mComment_item_content;
        private RecyclerView mComment_Photo_RecyclerView;
        private LinearLayout mPhoto_limit_lin;
        private ImageView mPhoto_limit_img;
        /**
         * The layout listener of the current binding; onGlobalLayout compares itself with this
         * field to decide whether it may still write.
         */
        private ViewTreeObserver.OnGlobalLayoutListener mContentLayoutListener;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mComment_item_pic = (RoundedImageView) itemView.findViewById(R.id.mComment_item_pic);
            mComment_item_goods_title = (TextView) itemView.findViewById(R.id.mComment_item_goods_title);
            mComment_item_RatingBar = (ScaleRatingBar) itemView.findViewById(R.id.mComment_item_RatingBar);
            mComment_item_content = (EditText) itemView.findViewById(R.id.mComment_item_content);
            mComment_Photo_RecyclerView = (RecyclerView) itemView.findViewById(R.id.mComment_Photo_RecyclerView);
            mPhoto_limit_lin = (LinearLayout) itemView.findViewById(R.id.mPhoto_limit_lin);
            mPhoto_limit_img = (ImageView) itemView.findViewById(R.id.mPhoto_limit_img);
        }

    }
}
