/*
 * Pager adapter for a store image carousel that loads URL images with GlideUtils. With two or more
 * URLs it reports Integer.MAX_VALUE pages and picks an image by page position modulo the list
 * size, so swiping seems endless. With one URL, or none, the real count is used. Each page view is
 * inflated on demand, added to the container and handed back as its own key, then removed in
 * destroyItem.
 */
package info.zalvevan.fbsp.goods.details.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.glide.GlideUtils;

import java.util.List;

public  class StoreViewPager extends PagerAdapter {

    private Context mContext;
    private List<String> imagesUrl;
    public StoreViewPager(List<String> imagesUrl,Context mContext){

        this.imagesUrl =imagesUrl;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // more than one image loops endlessly
        return imagesUrl.size()>1? Integer.MAX_VALUE: imagesUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_viewpager,null);
        ImageView image = (ImageView) view.findViewById(R.id.mItem_store_img);
        // Example with three URLs: page 7 gives 7 % 3 = 1, the second URL.
        GlideUtils.getInstance().loadImageView(mContext,  image,  imagesUrl.get(position%imagesUrl.size()), R.drawable.icon_placeholder_750x376,image.getWidth(),image.getHeight());

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Maps a page to an image index shifted back by one and wrapped into range. With three URLs,
     * page 0 gives (0 - 1) % 3 = -1, and adding 3 makes 2. Page 1 gives 0. An empty list gives 0.
     */
    private int toRealPosition(int position) {
        int realPosition = 0;
        if (imagesUrl.size() > 0) {
            realPosition = (position - 1) % imagesUrl.size();
            if (realPosition < 0) {
                realPosition += imagesUrl.size();
            }
        }

        return realPosition;
    }
}
