/*
 * Robolectric tests that add five orders to the stub server for the logged-in store01, then open
 * PartnerOrderHomeFragment under the title each Mine entry passes and check which order numbers
 * each tab lists. setUp logs in and seeds the orders through order(). Each test pushes the page,
 * and where needed selects a tab. shown() then reads the order numbers from the adapter of
 * whichever pager fragment list() finds visible. Because list() settles before every lookup, an
 * assertion made after a tab change sees that tab's loaded data.
 */
package info.zalvevan.fbsp.mine.mypartner.partnerorder;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.view.MixBaseAdapter;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A store's orders by status (its customers', its partners', delivered, picked up). */
@RunWith(RobolectricTestRunner.class)
public class PartnerOrderJobsTest {

    /** An order of the buyer, of one goods, for the store's delivery type. */
    public static void order(String ordersNo, String buyer, int state, int distribution, long createAt) {
        // Every order gets store 3001, price 3990 and one line for goods 5002 with thFlag 0.
        // ordersNo and buyer are spliced between quotes as given, so they must hold no quote or
        // backslash for the text to parse.
        StubServer.state().list("orders").add(JSON.parseObject("{\"ordersNo\": \"" + ordersNo + "\", \"userId\": \"" + buyer
                + "\", \"orderState\": " + state + ", \"createAt\": " + createAt + ", \"distributionType\": " + distribution
                + ", \"storeId\": \"3001\", \"orderRealePrice\": 3990, \"orderGoodsVos\": [{\"goodsSerial\": \"5002\","
                + " \"goodsName\": \"牛肉干\", \"goodsSalePrice\": 3990, \"ordersNo\": \"" + ordersNo + "\", \"thFlag\": 0}]}"));
    }

    /**
     * The createAt values drop by 100000000 ms from P7001 to P7005, so a newest-first list shows
     * the orders in the order they are added here.
     */
    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
        order("P7001", "1004", 10, 2, 1700900000000L); // the store's customer: unpaid, delivered by the store
        order("P7002", "1004", 33, 1, 1700800000000L); // received, picked up at the store
        order("P7003", "1005", 21, 0, 1700700000000L); // the store's partner: paid
        order("P7004", "1007", 30, 0, 1700600000000L); // that partner's customer: shipped
        order("P7005", "1003", 10, 0, 1700500000000L); // partner01's customer
    }

    /** The order numbers the shown tab lists. */
    private static List<String> shown(ViewActivity page) {
        // Every adapter item is cast to OrderDetail, so a list holding any other row type throws
        // ClassCastException here.
        List<String> numbers = new ArrayList<>();
        for (Object order : ((MixBaseAdapter<?>) list(page).getAdapter()).getData())
            numbers.add(((OrderDetail) order).getOrdersNo());
        return numbers;
    }

    /** The list of the shown tab. */
    private static RecyclerView list(ViewActivity page) {
        // Settling first lets pending loads and tab switches finish before the fragments are
        // searched.
        Jobs.settle();
        // Only the children of the first top-level fragment are searched. The pager keeps several
        // tab fragments, so getUserVisibleHint picks the selected one.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            if (fragment instanceof PartnerOrderPagerFragment && fragment.getUserVisibleHint())
                return ((PtrRecyclerView) fragment.getView().findViewById(R.id.rcv_partner_order)).getView();
        // Reached when no pager fragment is visible, which fails the calling test.
        throw new AssertionError("no page shown");
    }

    @Test
    public void customerOrdersByStatus() {
        // As MineMainFragment's 客户订单 opens it.
        ViewActivity page = Jobs.push(PartnerOrderHomeFragment.class, null, "客户订单");
        // The all tab holds both orders of buyer 1004. Tab 1 keeps the unpaid P7001 (state 10),
        // and tab 3 keeps the received P7002 (state 33).
        assertEquals(java.util.Arrays.asList("P7001", "P7002"), shown(page));
        TabLayout tabs = page.findViewById(R.id.iv_my_partner_order_tab);
        tabs.getTabAt(1).select();
        assertEquals(java.util.Arrays.asList("P7001"), shown(page));
        tabs.getTabAt(3).select();
        assertEquals(java.util.Arrays.asList("P7002"), shown(page));
    }

    @Test
    public void aCustomerOrdersDetails() {
        ViewActivity page = Jobs.push(PartnerOrderHomeFragment.class, null, "客户订单");
        RecyclerView list = list(page);
        // A 100000 px tall layout binds a view holder for every row, so position 1 (P7002, second
        // newest) has one to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mStatus_examine_Details).performClick();
        ViewActivity details = Jobs.open(page);
        Jobs.settle();
        // P7002 is the received order of buyer 1004, so its details show that state and that
        // user's name.
        assertEquals("已收货", Jobs.text(details, R.id.mOrder_state));
        assertEquals("赵四", Jobs.text(details, R.id.mOrder_userName));
    }

    @Test
    public void partnersDeliveredAndPickedUpOrders() {
        // The store's partners are partner01 (with its own orders) and partner02.
        List<String> partners = shown(Jobs.push(PartnerOrderHomeFragment.class, null, "合伙人订单"));
        // The partner list also holds server-seeded orders such as D9001, so it is checked with
        // contains rather than a full list. The store's own customer order P7001 must be absent.
        assertTrue(partners.toString(), partners.contains("P7003") && partners.contains("D9001") && !partners.contains("P7001"));
        assertEquals(java.util.Arrays.asList("P7004", "P7005"), shown(Jobs.push(PartnerOrderHomeFragment.class, null, "合伙人客户订单")));
        assertEquals(java.util.Arrays.asList("P7001"), shown(Jobs.push(PartnerOrderHomeFragment.class, null, "配送订单")));
        // D9005 is not added by setUp; the self-pickup list takes it from the server's seeded
        // orders.
        assertEquals(java.util.Arrays.asList("P7002", "D9005"), shown(Jobs.push(PartnerOrderHomeFragment.class, null, "自提订单")));
    }
}
