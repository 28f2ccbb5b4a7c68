/*
 * Fills one goods-comment row: the reviewer's avatar, name, time, text and star rating, the
 * reviewed goods' cover and name, and a horizontal strip of the comment's photos. The constructor
 * finds every child view once from the binding root, and onBindView fills them from a
 * GoodsCommentBean on each bind. Tapping a photo pushes PhotoViewFragment with the whole comment
 * and the tapped index. Tapping the goods block pushes GoodsDetailsFragment with the goods id.
 * Both pushes cast the given Context to Activity, so callers must pass an Activity.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.ItemGoodsDetailsCommentBinding;
import info.zalvevan.fbsp.goods.details.GoodsDetailsFragment;
import info.zalvevan.fbsp.mine.comment.photoview.PhotoViewFragment;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import io.cess.core.Nav;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The binding's root is the holder's itemView, and every view lookup below searches under it.
     */
    private ItemGoodsDetailsCommentBinding mBinding;

    private RoundedImageView mComment_pic;
    private RoundedImageView mComment_Recommend_img;
    private TextView  mComment_name;
    private TextView mComment_time;
    private TextView mComment_content;
    private TextView mComment_Recommend_title;
    private ScaleRatingBar mAdd_Comment_RatingBar;
    private  LinearLayout mComment_Goods_lin;
    private RecyclerView mComment_recyclerView;


    public CommentViewHolder(ItemGoodsDetailsCommentBinding binding) {
        super(binding.getRoot());
        mBinding = binding;

        // Views are found by id under the root and cast to their widget types, so each id must
        // exist in item_goods_details_comment with a matching type or the cast fails.
        mComment_pic = (RoundedImageView) mBinding.getRoot(). findViewById(R.id.mComment_pic);
        mComment_recyclerView=(RecyclerView) mBinding.getRoot(). findViewById(R.id.mComment_recyclerView);
        mComment_Recommend_img=(RoundedImageView) mBinding.getRoot().findViewById(R.id.mComment_Recommend_img);
        mComment_name=(TextView) mBinding.getRoot().findViewById(R.id.mComment_name);
        mComment_time=(TextView) mBinding.getRoot().findViewById(R.id.mComment_time);
        mComment_content=(TextView) mBinding.getRoot().findViewById(R.id.mComment_content);
        mComment_Recommend_title=(TextView) mBinding.getRoot().findViewById(R.id.mComment_Recommend_title);
        mAdd_Comment_RatingBar =(ScaleRatingBar) mBinding.getRoot().findViewById(R.id.mAdd_Comment_RatingBar);
        mComment_Goods_lin=(LinearLayout) mBinding.getRoot().findViewById(R.id.mComment_Goods_lin);

    }

    /**
     * Each call builds a new horizontal LayoutManager and CommentImgAdapter, so a recycled row
     * shows only the new comment's photos, with click handlers that capture this comment.
     */
    public void onBindView(Context context, GoodsCommentBean goodsComment, int position) {

          LinearLayoutManager manager = new LinearLayoutManager(context);

          manager.setOrientation(LinearLayoutManager.HORIZONTAL);
          mComment_recyclerView.setLayoutManager(manager);
         CommentImgAdapter adapter=new CommentImgAdapter(context);
         // position1 is the tapped photo's index in this comment's image list. The lambda captures
         // the goodsComment of this bind, so the photo viewer opens on that comment at that index.
         adapter.setItemClickListener((position1 ->{

             Nav.push((Activity) context, PhotoViewFragment.class,null,goodsComment,position1);


        }));
         mComment_recyclerView.setAdapter(adapter);
         // Data is given after the adapter is attached. It is the comment's full image list, in
         // the same index order that the click handler reports.
         adapter.setData(goodsComment.getImageList());
         // The avatar goes through the circle loader, while the goods cover below is loaded at the
         // view's current size.
         GlideUtils.getInstance().loadCircleImage(context,mComment_pic,goodsComment.getUserImg());
         GlideUtils.getInstance().loadImageView(context,mComment_Recommend_img,goodsComment.getGoodsCover(),mComment_Recommend_img.getWidth(),mComment_Recommend_img.getHeight());
         mComment_name.setText(goodsComment.getNickName());
         mComment_time.setText(goodsComment.getCreateAt());
         mComment_Recommend_title.setText(goodsComment.getGoodsName());
         mComment_content.setText(goodsComment.getContent());
         // The star bar shows the goods grade taken straight from the bean.
         mAdd_Comment_RatingBar.setRating(goodsComment.getGoodGrade());

         // The listener is replaced on every bind, so the goods id it pushes always belongs to the
         // comment bound last.
         mComment_Goods_lin.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Nav.push((Activity) context, GoodsDetailsFragment.class,null,goodsComment.getGoodsId());
             }
         });
    }



}
