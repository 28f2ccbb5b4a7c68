/*
 * Shows a five-tab pager of order lists. It reads the first navigation argument as a title string,
 * shows it as the screen title, and turns it into three mode flags (isCustomerOrder, isStore,
 * mOrderType). initView then adds one tab per entry of mTitle and attaches a FragmentAdapter. The
 * adapter's getItem hands the tab position and the flags to each PartnerOrderPagerFragment. The
 * flags must be set before the adapter exists, which is why initView runs last in onCreateView.
 */
package info.zalvevan.fbsp.mine.mypartner.partnerorder;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

@ResId(R.layout.fragment_partner_order_home)
@NavTitle("合伙人订单")
public class PartnerOrderHomeFragment extends ResFragment {

    @ViewById(R.id.iv_my_partner_order_tab)
    private TabLayout iv_my_partner_order_tab;
    @ViewById(R.id.viewPager_order)
    private ViewPager viewPager_order;
    @ViewById(R.id.ll_parent_order)
    private LinearLayout ll_parent_order;

    /**
     * The index of each label is the tab position given to the page fragment, which the presenter
     * sends as the order state, so reordering this array changes what each tab requests.
     */
    private String[] mTitle = {"全部", "待付款", "待收货", "已收货","退货"};

    /**
     * These stay 0 when there are no arguments, when the first argument is not a String, or when
     * it matches none of the five titles; the last two cases set only isStore and mOrderType.
     */
    private int isCustomerOrder, isStore,mOrderType;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        iv_my_partner_order_tab.setupWithViewPager(viewPager_order);
        // Only args[0] is read; any further arguments are ignored.
        Object[] ars = Nav.getNav(getContext()).getArgs();
        if(ars != null && ars.length >0 ){
            if (ars[0] instanceof String) {
                // The presenter later switches on this navigation title to pick its request, so
                // orders load only when it is one of the five case strings.
                Nav.getNav(getContext()).setTitle((String)ars[0]);
                switch ((String)ars[0]) {
                    case "客户订单":
                        isCustomerOrder = 1;
                        isStore = 0;
                        mOrderType = 0;
                        break;
                    case "合伙人订单":
                        isCustomerOrder = 0;
                        isStore = 0;
                        mOrderType = 1;
                        break;
                    case "合伙人客户订单":
                        isCustomerOrder = 0;
                        isStore = 0;
                        mOrderType = 2;
                        break;
                    case "配送订单":
                        isStore = 1;
                        mOrderType = 3;
                        break;
                    case "自提订单":
                        isStore = 1;
                        mOrderType = 4;
                        break;
                }
            }
        }
        initView();
    }

    private void initView() {
        for (String title : mTitle) {
            iv_my_partner_order_tab.addTab(iv_my_partner_order_tab.newTab().setText(title));
        }

        // The child fragment manager is used because the pages are nested inside this fragment; a
        // state pager adapter may drop off-screen pages and call getItem again later.
        viewPager_order.setAdapter(new FragmentAdapter(getChildFragmentManager()));
    }

    @MenuId(R.id.item_action_edit)
    private void onEdit() {
        // The menu action only shows a toast; it opens no other screen.
        Toast.makeText(getActivity(), "搜索", Toast.LENGTH_SHORT).show();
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

            // Each page gets its position, 0 to 4, plus the flags read in onCreateView.
            return PartnerOrderPagerFragment.newInstance(position, isCustomerOrder, isStore, mOrderType);
        }


    }


}
