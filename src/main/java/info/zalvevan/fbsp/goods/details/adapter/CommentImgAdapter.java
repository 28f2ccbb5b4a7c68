/*
 * Shows the image URLs of one comment in a RecyclerView, one ImageView per URL, each loaded
 * through GlideUtils at the view's current width and height. It builds on MixBaseAdapter and
 * supplies only holder creation and binding for data items. Item storage through setData and
 * getItemAt, and the item click listener that CommentViewHolder sets, come from that base class.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.MixBaseAdapter;

public class CommentImgAdapter extends MixBaseAdapter<String> {



    public CommentImgAdapter(Context context) {
          super(context);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderImg(mInflater.inflate(R.layout.item_goods_comment, parent, false));
    }

    @Override
    protected void onBindDataItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is the plain URL string, passed to GlideUtils unchanged.
        String imageUrl=getItemAt(position);
        ViewHolderImg itemHolder = (ViewHolderImg) holder;
        GlideUtils.getInstance().loadImageView(mContext,itemHolder.mComment_Img,imageUrl,itemHolder.mComment_Img.getWidth(),itemHolder.mComment_Img.getHeight());
    }

    /**
     * Looks up the ImageView once per inflated row so that each rebind of a recycled row skips
     * findViewById.
     */
    static class ViewHolderImg extends RecyclerView.ViewHolder {

        private ImageView mComment_Img;

        public ViewHolderImg(View view) {
            super(view);
            mComment_Img = view.findViewById(R.id.mComment_Img);

        }

    }

}
