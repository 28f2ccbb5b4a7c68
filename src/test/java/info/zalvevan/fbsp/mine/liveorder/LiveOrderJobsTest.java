/*
 * Drives the anchor's live-room order list under Robolectric against StubServer. setUp resets the
 * server, logs in partner01, pushes the list's home page and then waits until the visible tab's
 * list holds orders L9101 and L9102. Each test finds a row by its order number through index and
 * row. It then either reads the row's status text and opens the details page, or taps the
 * reminders and checks the counters StubServer stored. After each test the session goes back to a
 * guest.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.Jobs;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The anchor's live-room orders: the orders placed in the anchor's room with their
 * buyer, and reminding a buyer to pay or to fill in the address, once.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderJobsTest {
    /**
     * Assigned inside setUp's wait condition, so it is the RecyclerView of the tab page that was
     * visible when the wait ended; index and row read it without looking it up again.
     */
    private RecyclerView list;
    private ViewActivity page;

    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        // Reset before the login so the seeded orders, and the reminder counters that
        // remindTheBuyersOnce checks, start from their seeded values in every test.
        StubServer.reset();
        // partner01 anchors room 7001, where store01 ordered
        Jobs.login("partner01", "pass1234");
        page = Jobs.push(Jobs.host(), LiveOrderListHomeFragment.class, null);
        // the room holds other orders too (e.g. a viewer's received one): wait for the two looked at here
        Jobs.waitFor("the room's orders", () -> (list = shownList()) != null && index("L9101") >= 0 && index("L9102") >= 0);
    }

    /**
     * A linear search of the adapter's items by order number. It returns the adapter position, or
     * -1 while the order is not loaded, and setUp's wait relies on that -1.
     */
    private int index(String ordersNo) {
        LiveOrderListAdapter adapter = (LiveOrderListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (ordersNo.equals(adapter.getItemAt(i).getOrdersNo()))
                return i;
        return -1;
    }

    /**
     * Walks two fragment levels and returns the inner RecyclerView of the first
     * LiveOrderListPagerFragment that is user-visible and already has a view. It returns null
     * while no tab page meets both conditions, which keeps setUp waiting.
     */
    private RecyclerView shownList() {
        // the tabs' pages are the home fragment's children
        for (Fragment home : page.getSupportFragmentManager().getFragments())
        for (Fragment fragment : home.getChildFragmentManager().getFragments())
            if (fragment instanceof LiveOrderListPagerFragment && fragment.getUserVisibleHint() && fragment.getView() != null)
                return ((PtrRecyclerView) fragment.getView().findViewById(R.id.mMyOrder_PtrRecyclerView)).getView();
        return null;
    }

    /**
     * Null when the order is not in the adapter; otherwise the view at that adapter position,
     * taken through Jobs.rowAt.
     */
    private View row(String ordersNo) {
        int i = index(ordersNo);
        return i < 0 ? null : Jobs.rowAt(list, i);
    }

    @Test
    public void theRoomsOrdersAndOneWithItsBuyer() {
        assertNotNull(Jobs.findText(row("L9101"), "待付款"));
        assertNotNull(Jobs.findText(row("L9102"), "待发货"));
        row("L9101").performClick();
        ViewActivity details = Jobs.next();
        Jobs.waitFor("the order", () -> "L9101".equals(Jobs.text(details, R.id.mDetails_orderNo)));
        assertEquals("购买用户：门店老李", Jobs.text(details, R.id.mLive_purchase_user));
        assertEquals("待付款", Jobs.text(details, R.id.mOrder_state));
    }

    @Test
    public void remindTheBuyersOnce() {
        Jobs.click(row("L9101"), "提醒付款");
        Jobs.waitFor("reminded to pay", () -> Jobs.findText(row("L9101"), "已提醒") != null);
        assertEquals(1, StubServer.state().find("orders", "ordersNo", "L9101").getIntValue("paymentAlert"));

        Jobs.click(row("L9102"), "提醒补填信息");
        Jobs.waitFor("reminded to fill in", () -> Jobs.findText(row("L9102"), "已提醒") != null);
        assertEquals(1, StubServer.state().find("orders", "ordersNo", "L9102").getIntValue("writeAlert"));
    }
}
