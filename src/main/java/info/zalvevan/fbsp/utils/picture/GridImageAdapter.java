/*
 * Feeds a RecyclerView grid of picked media from the base adapter's list, and appends one trailing
 * "add" tile while fewer than selectMax items are held. getItemCount decides whether that tile
 * exists, and getItemViewType marks the position equal to the list size as TYPE_CAMERA.
 * onBindDataItemViewHolder then binds either the add tile or a media tile. Taps go to the single
 * OnClickListener: onClick for the add tile, onDelete for a tile's delete icon. setLeftRight picks
 * which of the two delete icons shows, and a new setSelectMax value takes effect on the next count
 * query.
 */
package info.zalvevan.fbsp.utils.picture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import java.io.File;

/**
 *   @desc    : RecyclerView 选择图片适配器
 */

public class GridImageAdapter extends MixBaseAdapter<LocalMedia>{
    /**
     * Receives add-tile and delete taps; while it is null, taps are ignored.
     */
    protected OnClickListener mListener;
    /**
     * True shows the left delete icon and hides the right one; false, the default, does the
     * reverse.
     */
    private boolean isLeftRight;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Cap on held items; at or above it the add tile is dropped. Defaults to 9.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context) {
        super(context);
    }

    /**
     * 创建一个回调接口
     */
    public interface OnClickListener {
        /**
         * Called with the add tile's position, which equals the list size at bind time.
         */
        void onClick(int position);
        /**
         * Called with the position captured when the tile was bound.
         */
        void onDelete(int position);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 设置监听器，参数是自定义监听器OnClickListener
     */
    public void setClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 控制删除按钮显示在左边还是右边
     *
     * @param isLeftRight
     */
    public void setLeftRight(boolean isLeftRight) {
        this.isLeftRight = isLeftRight;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 items this returns 4, and position 3 is the add tile; with 9
        // items it returns 9 and there is no add tile. An empty list gives 1, the add tile alone.
        if (mData.size() < selectMax) {
            return DataTypeUtils.isEmpty(mData) ? 1 : mData.size() + 1;  //点击之后显示被选图片 另加一个+的地方
        } else {
            return mData.size();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_photo_image,parent,false));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPhoto_fiv;
        private ImageView mPhoto_delete_left;
        private ImageView mPhoto_delete_right;
        private TextView mPhoto_duration;

        public ItemViewHolder(View view) {
            super(view);
            mPhoto_fiv = (ImageView) view.findViewById(R.id.mPhoto_fiv);
            mPhoto_delete_left = (ImageView) view.findViewById(R.id.mPhoto_delete_left);
            mPhoto_delete_right = (ImageView) view.findViewById(R.id.mPhoto_delete_right);
            mPhoto_duration = (TextView) view.findViewById(R.id.mPhoto_duration);
        }
    }

    @Override
    protected void onBindDataItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder  viewHolder = (ItemViewHolder) holder;
        int viewType = getItemViewType(position);
        // The add tile shows the upload drawable and hides both delete icons, since there is no
        // item to remove.
        if (viewType == TYPE_CAMERA) {
            viewHolder.mPhoto_fiv.setImageResource(R.drawable.shangchuantupian);
            viewHolder.mPhoto_fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                }
            });
            viewHolder.mPhoto_delete_left.setVisibility(View.GONE);
            viewHolder.mPhoto_delete_right.setVisibility(View.GONE);
        } else {
            //判断是否允许 左右图显示删除按钮
            if (isLeftRight) {
                viewHolder.mPhoto_delete_left.setVisibility(View.VISIBLE);
                viewHolder.mPhoto_delete_right.setVisibility(View.GONE);
            } else {
                viewHolder.mPhoto_delete_left.setVisibility(View.GONE);
                viewHolder.mPhoto_delete_right.setVisibility(View.VISIBLE);
            }
            // Both icons get a listener so either placement works; the NO_POSITION check ignores
            // taps on a tile already removed from the adapter.
            viewHolder.mPhoto_delete_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (mListener != null)
                            mListener.onDelete(position);
                    }
                }
            });
            viewHolder.mPhoto_delete_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (mListener != null)
                            mListener.onDelete(position);
                    }
                }
            });
            //判断压缩或者 裁剪有没有生成 重新设置路径
            LocalMedia media = getItemAt(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Chooses the file to display: a cut but uncompressed item shows its cut path, any
            // compressed item shows its compressed path, and anything else shows the original
            // path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            // Logs the compressed file size in KB (integer division truncates) and the paths, for
            // inspection only.
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                File file = new File(compressPath);
                Log.i("compress image result:", file.length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label is visible for video, and the audio branch below also shows it,
            // so for images it stays hidden.
            viewHolder.mPhoto_duration.setVisibility(pictureType == PictureConfig.TYPE_VIDEO
                    ? View.VISIBLE : View.GONE);
            // Audio gets an audio icon beside its duration; every other type gets the video icon,
            // which only appears when the label is visible.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mPhoto_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.mPhoto_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.mPhoto_duration, drawable, 0);
            }
            viewHolder.mPhoto_duration.setText(DateUtils.timeParse(duration));
            // Audio has no thumbnail, so a placeholder drawable is shown; other types load the
            // chosen local path through Glide at the view's current size.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mPhoto_fiv.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideUtils.getInstance().loadImageView(mContext,viewHolder.mPhoto_fiv,"file://"+path, viewHolder.mPhoto_fiv.getWidth(), viewHolder.mPhoto_fiv.getHeight());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_PICTURE;

        // Only the position equal to the list size is the add tile; once the list reaches
        // selectMax the count excludes that position, so every bound position is a picture.
        if (isShowAddItem(position)) {
            viewType = TYPE_CAMERA;
        }

        return viewType;
    }

    /**
     * 判断是否显示添加按钮
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        int size = mData.size();
        return position == size;
    }
}
