/*
 * Exercises the My orders pages against the stub server, using the order package's Jobs helpers.
 * Each test starts from a reset server logged in as partner01. tab() opens MyOrderHomeFragment on
 * a status tab and waits for rows. list(), row() and indexOf() find the visible pager page's
 * RecyclerView and an order's position in it. The tests act on rows or on the details page, then
 * poll both the server record through order() and the screen, because each changes only after the
 * app's requests complete.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.LiveOrderFragment;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.order.Jobs;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My orders as the Mine tab opens them: the list of a status tab, a row's actions
 * (cancel, confirm receipt, delete, logistics) and the order's details, each moving the order on
 * the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {
    @After
    public void guestAgain() {
        // Runs after every test as the counterpart of the login in setUp.
        Jobs.guest();
    }

    @Before
    public void setUp() {
        // Reset comes before login so each test sees the same seeded orders and stock, since the
        // tests below change order states and stock.
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
    }

    static JSONObject order(String ordersNo) {
        // Reads the server's copy by ordersNo, and the waitFor lambdas below call it again on each
        // poll to see state changes.
        return StubServer.state().find("orders", "ordersNo", ordersNo);
    }

    /** Opens 我的订单 on a tab as MineMainFragment does and waits for its rows. */
    static ViewActivity tab(int tab) {
        ViewActivity page = Jobs.push(Jobs.host(), MyOrderHomeFragment.class, null, tab);
        // Waits for three things: a visible list, items in its adapter, and laid-out child views,
        // so row() can return a view. Only tabs holding at least one order can be opened this way.
        Jobs.waitFor("the orders of tab " + tab, () -> list(page) != null && list(page).getAdapter().getItemCount() > 0
                && list(page).getChildCount() > 0);
        return page;
    }

    /** The list of the tab shown (the pages sit in the home fragment's child manager). */
    private static RecyclerView list(ViewActivity page) {
        // Searches two fragment levels, the activity's fragments and then each one's child
        // fragments. Only a MyOrderPagerFragment that is user-visible and has a view counts, which
        // skips the pager's off-screen pages, and the first PtrRecyclerView in its view tree
        // supplies the inner RecyclerView.
        for (Fragment home : page.getSupportFragmentManager().getFragments())
            for (Fragment fragment : home.getChildFragmentManager().getFragments())
                if (fragment instanceof MyOrderPagerFragment && fragment.getUserVisibleHint() && fragment.getView() != null)
                    for (View view : Jobs.all(fragment.getView()))
                        if (view instanceof PtrRecyclerView)
                            return ((PtrRecyclerView) view).getView();
        // Null until the visible page has a view, which tab()'s wait and indexOf() both allow for.
        return null;
    }

    /** The row of the order in the list of the tab shown, scrolled to, or null when the list does not hold it. */
    static View row(ViewActivity page, String ordersNo) {
        int i = indexOf(page, ordersNo);
        return i < 0 ? null : Jobs.rowAt(list(page), i);
    }

    /** The order's position in the page's list, -1 when it is not listed. */
    static int indexOf(ViewActivity page, String ordersNo) {
        RecyclerView list = list(page);
        // A missing list counts as "not listed", so the polling callers never hit a null list.
        if (list == null)
            return -1;
        MyOrderListAdapter adapter = (MyOrderListAdapter) list.getAdapter();
        // Linear search over the adapter's data for the first equal ordersNo.
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.getItemAt(i).getOrdersNo().equals(ordersNo))
                return i;
        return -1;
    }

    @Test
    public void tabsListTheOrdersOfTheirState() {
        ViewActivity all = tab(0);
        MyOrderListAdapter adapter = (MyOrderListAdapter) list(all).getAdapter();
        // Tab 0 lists all six seeded orders, with D9006 first, showing 待付款 and a 去支付 button.
        assertEquals(6, adapter.getItemCount());
        assertEquals("D9006", adapter.getItemAt(0).getOrdersNo());
        assertNotNull(Jobs.findText(row(all, "D9006"), "待付款"));
        assertNotNull(Jobs.findText(row(all, "D9006"), "去支付"));

        // Tab 4 holds only orders whose orderState is 33. Of its two orders, D9002 offers 立即评价 and
        // D9005 does not.
        ViewActivity received = tab(4);
        adapter = (MyOrderListAdapter) list(received).getAdapter();
        assertEquals(2, adapter.getItemCount());
        for (OrderDetail detail : adapter.getData())
            assertEquals(33, detail.getOrderState());
        assertNotNull(Jobs.findText(row(received, "D9002"), "立即评价"));
        // evaluated already: no button
        assertNull(Jobs.findText(row(received, "D9005"), "立即评价"));
    }

    @Test
    public void cancelThenDeleteAnUnpaidOrder() {
        ViewActivity unpaid = tab(1);
        Jobs.click(row(unpaid, "D9006"), "取消订单");
        Jobs.clickDialog("确定");
        // The server state is checked first, then the row's text, since the row's text changes
        // later than the server state.
        Jobs.waitFor("cancelled", () -> order("D9006").getIntValue("orderState") == 80);
        Jobs.waitFor("the row cancelled", () -> Jobs.findText(row(unpaid, "D9006"), "已取消") != null);
        // its goods went back to stock
        assertEquals(201, StubServer.state().find("goods", "id", "5002").getIntValue("stock"));

        // The cancelled row now offers 删除订单, and after confirming, the server state becomes 88 and
        // indexOf() stops finding the order.
        Jobs.click(row(unpaid, "D9006"), "删除订单");
        Jobs.clickDialog("确定");
        Jobs.waitFor("deleted", () -> order("D9006").getIntValue("orderState") == 88);
        Jobs.waitFor("the row gone", () -> indexOf(unpaid, "D9006") < 0);
    }

    @Test
    public void confirmReceiptFromTheDetails() {
        ViewActivity shipped = tab(3);
        row(shipped, "D9001").performClick();
        // Clicking the row opens the details page as the next activity.
        ViewActivity details = Jobs.next();
        assertTrue(details.getSupportFragmentManager().getFragments().get(0) instanceof OrderDetailsFragment);
        Jobs.waitFor("the details", () -> "待收货".equals(Jobs.text(details, R.id.mOrder_state)));
        assertNotNull(Jobs.findText(details.getWindow().getDecorView(), "物流信息:快件已到达北京朝阳营业点"));

        Jobs.click(details.getWindow().getDecorView(), "确认收货");
        Jobs.clickDialog("确定");
        // Confirming receipt sets orderState 33, the state tab 4 lists, and the still-open 待收货
        // page drops the row.
        Jobs.waitFor("received", () -> order("D9001").getIntValue("orderState") == 33);
        Jobs.waitFor("shown received", () -> "已收货".equals(Jobs.text(details, R.id.mOrder_state)));
        // its goods rows redrawn for the new state
        Jobs.waitFor("the return button", () -> Jobs.findText(details.getWindow().getDecorView(), "申请退货") != null);
        // the 待收货 list drops it
        Jobs.waitFor("the row gone", () -> indexOf(shipped, "D9001") < 0);
    }

    @Test
    public void aLiveOrderWithoutItsAddressOpensTheReceiptForm() {
        JSONObject live = order("D9006");
        live.put("isLiveOrder", 1);
        live.put("liveId", "7001");
        // The live-order fields and state 20 are set before tab(2) is opened, so the list and
        // details load the changed order and show 待发货.
        live.put("orderState", 20);
        row(tab(2), "D9006").performClick();
        ViewActivity details = Jobs.next();
        Jobs.waitFor("the details", () -> "待发货".equals(Jobs.text(details, R.id.mOrder_state)));
        Jobs.click(details.getWindow().getDecorView(), "填写收货信息");
        // With no receipt address on the order, 填写收货信息 leads to LiveOrderFragment.
        assertTrue(Jobs.next().getSupportFragmentManager().getFragments().get(0) instanceof LiveOrderFragment);
    }

    @Test
    public void logisticsOfAShippedOrder() {
        ViewActivity shipped = tab(3);
        Jobs.click(row(shipped, "D9001"), "查看物流");
        ViewActivity tracking = Jobs.next();
        // Waits for the waybill line, after which the company and the 商家已发货 entry are expected to
        // be shown as well.
        Jobs.waitFor("the waybill", () -> Jobs.findText(tracking.getWindow().getDecorView(), "物流单号:  SF1000000001") != null);
        assertNotNull(Jobs.findText(tracking.getWindow().getDecorView(), "物流公司:  顺丰速运"));
        assertNotNull(Jobs.findText(tracking.getWindow().getDecorView(), "商家已发货"));
    }

    @Test
    public void anOrderWithAReturnUnderWayIsNotDeleted() {
        ViewActivity all = tab(0);
        Jobs.click(row(all, "D9004"), "删除订单");
        Jobs.clickDialog("确定");
        Jobs.waitForToast("订单有退货进行中，不能删除");
        // D9004, in state 90, is refused with the toast, and both its server state and its row
        // stay.
        assertEquals(90, order("D9004").getIntValue("orderState"));
        assertNotNull(row(all, "D9004"));
    }
}
