/*
 * Seeds orders with PartnerOrderJobsTest.order, then opens one person's orders page, either from a
 * store's customer list or from a partner's partner list. The tests check the page's title, its
 * row count, and each row's tv_state text. laidOut() lays the list out tall enough that every row
 * gets a view holder, and state() reads a row's state label.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.mine.mycustomer.MyCustomerFragment;
import info.zalvevan.fbsp.mine.mypartner.partnerorder.PartnerOrderJobsTest;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders of one customer or of one partner. */
@RunWith(RobolectricTestRunner.class)
public class OrderFromPartnerJobTest {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        // A height of 100000 lays out every row, not only those that fit on a screen, so state()
        // can read any position.
        list.layout(0, 0, 1080, 100000);
        Jobs.settle();
        return list;
    }

    private static RecyclerView orders(ViewActivity page) {
        Jobs.settle();
        return laidOut(((PtrRecyclerView) page.findViewById(R.id.rcv_order_partner)).getView());
    }

    private static String state(RecyclerView list, int position) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void aStoreLooksAtOneCustomersOrders() {
        Jobs.login("store01", "store1234");
        // Two orders are seeded for customer 1004 and one for 1003. The first customer row's page,
        // titled with 赵四, lists only the two orders of 1004, with 待付款 before 已收货.
        PartnerOrderJobsTest.order("P7001", "1004", 10, 2, 1700900000000L);
        PartnerOrderJobsTest.order("P7002", "1004", 33, 1, 1700800000000L);
        PartnerOrderJobsTest.order("P7005", "1003", 10, 0, 1700500000000L);
        ViewActivity customers = Jobs.push(MyCustomerFragment.class, null);
        Jobs.settle();
        // The customer list is used directly as a RecyclerView, whereas the partner list below is
        // unwrapped from a PtrRecyclerView.
        View row = laidOut(customers.findViewById(R.id.rcv_my_customer_2)).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_check_customer_order).performClick();

        ViewActivity page = Jobs.open(customers);
        RecyclerView list = orders(page);
        assertEquals("查看赵四的订单", Nav.getNav(page).getTitle().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("订单状态：待付款", state(list, 0));
        assertEquals("订单状态：已收货", state(list, 1));
    }

    @Test
    public void aPartnerLooksAtTheOrdersOfAPartnerItOpened() {
        Jobs.login("partner01", "pass1234");
        // One order is seeded for user 1005, the partner shown as 李伙伴 in the first row.
        PartnerOrderJobsTest.order("P7003", "1005", 21, 0, 1700700000000L);
        ViewActivity partners = Jobs.push(MyPartnerFragment.class, null);
        Jobs.settle();
        View row = laidOut(((PtrRecyclerView) partners.findViewById(R.id.rcv_my_partner)).getView())
                .findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).contains("李伙伴"));
        row.findViewById(R.id.tv_check_order).performClick();

        ViewActivity page = Jobs.open(partners);
        RecyclerView list = orders(page);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("订单状态：待发货", state(list, 0));
        // its details
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the order row opens its details, which show the same 待发货 state.
        ViewActivity details = Jobs.open(page);
        Jobs.settle();
        assertEquals("待发货", Jobs.text(details, R.id.mOrder_state));
    }
}
