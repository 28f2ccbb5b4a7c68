/*
 * Hosts the live-order lists as five tabs over a ViewPager. The page index, 0 to 4, is passed to
 * LiveOrderListPagerFragment.newInstance, and the mTitle entry at the same index labels that tab
 * and page.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle("我的订单")
@ResId(R.layout.fragment_live_order_home)
public class LiveOrderListHomeFragment extends ResFragment {
    @ViewById(R.id.mLive_Order_TabLayout)
    TabLayout mLive_Order_TabLayout;
    @ViewById(R.id.mLive_Order_viewPager)
    private ViewPager mLive_Order_viewPager;
    /**
     * Tab and page titles; their order sets the page index that getItem passes to each list page.
     */
    private String[] mTitle = {"全部", "待付款", "待发货","待收货", "已收货"};
    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Sets the system bar colour to white before the tabs are linked to the pager and filled.
        Util.modifySystemBar(getActivity(), Color.WHITE);
        mLive_Order_TabLayout.setupWithViewPager(mLive_Order_viewPager);
        initView();
    }

    private void initView() {
        for (String tab : mTitle) {
            mLive_Order_TabLayout.addTab(mLive_Order_TabLayout.newTab().setText(tab));
        }
        mLive_Order_viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
    }

    /**
     * Uses the child fragment manager, so pages belong to this fragment. As a
     * FragmentStatePagerAdapter, it may destroy off-screen pages and recreate them later through
     * getItem.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {
        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The page count equals the number of titles, 5, so each page has a title for
            // getPageTitle.
            return mTitle == null ? 0 : mTitle.length;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
        @Override
        public Fragment getItem(int position) {
            return LiveOrderListPagerFragment.newInstance(position);
        }
    }
}
