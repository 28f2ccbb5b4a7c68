/*
 * Shows the user's orders under five titled tabs linked to a ViewPager, one MyOrderPagerFragment
 * per tab index. The tab to open first comes from the first navigation argument. Without that
 * argument, neither the tabs nor the pager adapter are set up.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@NavTitle("我的订单")
@ResId(R.layout.fragment_my_order_home)
public class MyOrderHomeFragment extends ResFragment {
    @ViewById(R.id.viewPager_order)
    private ViewPager viewPager_order;
    @ViewById(R.id.mMyOrder_TabLayout)
    TabLayout mMyOrder_TabLayout;
    /**
     * Both the tabs added in initView and the pager's page count and titles follow this array, so
     * they stay equal in length.
     */
    private String[] mTitle = new String[]{"全部", "待付款", "待发货", "待收货", "已收货"};

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        mMyOrder_TabLayout.setupWithViewPager(viewPager_order);
        initView();
    }

    private void initView() {
        Object[] objects = Nav.getNav(this).getArgs();
        if (objects != null && objects[0] != null) {
            // The cast needs the first argument to be an Integer. It is used as a tab index, so it
            // should be from 0 to 4.
            int position = (int) objects[0];
            for (int i = 0; i < mTitle.length; i++) {
                // The second argument marks one tab as selected: for position 2, only the third
                // tab starts selected.
                mMyOrder_TabLayout.addTab(mMyOrder_TabLayout.newTab().setText(mTitle[i]), i == position);
            }
            viewPager_order.setAdapter(new FragmentAdapter(getChildFragmentManager()));
            // Moves the pager to the same index, so the selected tab and the visible page agree.
            viewPager_order.setCurrentItem(position);
        }
    }

    private class FragmentAdapter extends FragmentStatePagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitle == null ? 0 : mTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its tab index, so the same fragment class can show a different order
            // list on each tab.
            return MyOrderPagerFragment.newInstance(position);
        }
    }
}
