/*
 * Pages through a list of image URLs, building one zoomable photo view per page and loading its
 * image through GlideUtils with a placeholder.
 */
package info.zalvevan.fbsp.mine.comment.photoview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import java.util.List;

public class ImagesAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imageList;
    private LayoutInflater mInflater;
    public ImagesAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated without attaching; the view is added to the container by hand below and
        // returned as the page's key.
        View photoView = mInflater.inflate(R.layout.item_photo_view, container,false);
        final PhotoView mItem_photoView = photoView.findViewById(R.id.mItem_photoView);
        // Width and height are read before the view is added or laid out.
        GlideUtils.getInstance().loadPhotoImageView(mContext, mItem_photoView,imageList.get(position), R.drawable.icon_placeholder_350x234, mItem_photoView.getWidth(),mItem_photoView.getHeight());
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so it is removed directly.
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the view as its own key.
        return view == object;
    }


}
