/*
 * Pages a fixed list of prebuilt views: instantiateItem adds the view to the pager's container and
 * returns that view as the page key, so isViewFromObject compares by identity and destroyItem
 * detaches the same view.
 */
package info.zalvevan.fbsp.live.roominfo;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The live room's pages, one ready-made view each, in the order given.
 */
public class LiveRoomViewPagerAdapter extends PagerAdapter {
    /**
     * Not copied, so getCount follows the caller's list.
     */
    private final List<View> views;

    public LiveRoomViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list, so a later instantiateItem at that position adds it back.
        container.removeView((View) object);
    }
}
