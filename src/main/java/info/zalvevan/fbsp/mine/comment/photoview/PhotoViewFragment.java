/*
 * Full-screen preview of one review's pictures: reads the review and a starting picture index from
 * the navigation arguments, fills in the reviewer's avatar, name, rating and text, and pages
 * through the pictures with an ImagesAdapter. A counter above the pager is set once at start and
 * then on each page change.
 */
package info.zalvevan.fbsp.mine.comment.photoview;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;

/**
 * 类描述：图片预览
 */
@ResId(R.layout.fragment_photo_view)
@Toolbar(false)
public class PhotoViewFragment extends ResFragment {
    @ViewById(R.id.mPhoto_viewPager)
    FixedViewPager mPhoto_viewPager;

    @ViewById(R.id.mPhoto_name)
    TextView mPhoto_name;

    @ViewById(R.id.mPhoto_title)
    TextView mPhoto_title;

    @ViewById(R.id.mPhoto_RatingBar)
    ScaleRatingBar mPhoto_RatingBar;

    @ViewById(R.id.mPhoto_tip)
    TextView mPhoto_tip;

    @ViewById(R.id.mPhoto_pic)
    RoundedImageView mPhoto_pic;



    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }



    @SuppressLint("SetTextI18n")
    private void initView() {
        Object[] objects = Nav.getNav(this).getArgs();
        // Without a review in the first argument or without a context, the page stays unfilled.
        if (objects == null || objects[0] == null ||getContext()==null) {
            return;
        }
        GoodsCommentBean commentBean= (GoodsCommentBean) objects[0];
        // Zero-based index of the picture that was tapped; the counter shows it one-based, so
        // index 1 of 3 pictures reads 2/3.
        int mSelect= (int) objects[1];
        mPhoto_tip.setText("当前图片"+(mSelect+1)+"/"+commentBean.getImageList().size());
        GlideUtils.getInstance().loadImageView(getContext(),mPhoto_pic,commentBean.getUserImg(),mPhoto_pic.getWidth(),mPhoto_pic.getHeight());
        mPhoto_name.setText(commentBean.getNickName());
        mPhoto_RatingBar.setRating(commentBean.getGoodGrade());
        mPhoto_title.setText(commentBean.getContent());
        ImagesAdapter adapter = new ImagesAdapter(getContext(), commentBean.getImageList());
        mPhoto_viewPager.setAdapter(adapter);
        // The listener is attached only after this, so no callback fires for the starting page,
        // which is why the counter is set by hand above.
        mPhoto_viewPager.setCurrentItem(mSelect);
        // ViewPager raises limits below one to one, so neighbouring pages are still built.
        mPhoto_viewPager.setOffscreenPageLimit(0);//预加载数
        mPhoto_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPhoto_tip.setText("当前图片"+(position+1)+"/"+commentBean.getImageList().size());
            }
        });

    }

    @Click(R.id.mPhoto_mRlBack)
    public void onClick(View v) {
        Nav.pop(getContext());
    }

}
