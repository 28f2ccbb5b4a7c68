/*
 * Tests customer pages: partner01's customers with their counter cells and delete, searching those
 * customers and deleting from the results, a search after paging, and a store viewing one
 * partner's customers from its partner list. Each test logs in itself and opens pages as the main
 * menu would, and laidOut lays out a RecyclerView so its rows exist before they are read. Deleting
 * a customer clears that user's recommendId in the stub server, which the tests check.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.mine.mypartner.MyPartnerFragment;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My customers (counters, delete), searching them, and a partner's customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Measures, lays out and settles the list, so its rows are bound and holders exist for them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Jobs.settle();
        return list;
    }

    /**
     * Finds the counter cell holding the label and returns its other text: ["注册用户总数", "1"] gives
     * "1"; if the label is not first, the first text is returned.
     */
    private static String cell(RecyclerView counters, String label) {
        for (int i = 0; i < counters.getAdapter().getItemCount(); i++) {
            List<String> texts = Jobs.texts(counters.findViewHolderForAdapterPosition(i).itemView);
            if (texts.contains(label))
                return texts.get(texts.indexOf(label) == 0 ? 1 : 0);
        }
        // No cell has the label, so the test fails with that label as the message.
        throw new AssertionError(label);
    }

    @Test
    public void myCustomersCountersAndDeletingOne() {
        Jobs.login("partner01", "pass1234");
        // 1003 last logged in yesterday noon: the active-user counter is yesterday's.
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Sets the calendar to today's midnight; subtracting 12 hours below gives yesterday noon.
        today.set(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DATE), 0, 0, 0);
        StubServer.state().user("1003").put("lastLoginDate", today.getTimeInMillis() - 12L * 3600 * 1000);
        // As MineMainFragment's 我的客户 opens it.
        ViewActivity page = Jobs.push(MyCustomerFragment.class, null);
        Jobs.settle();
        RecyclerView counters = laidOut(page.findViewById(R.id.rcv_my_customer_1));
        // The only registered customer is user 1003, so the count is 1.
        assertEquals("1", cell(counters, "注册用户总数"));
        assertEquals("1", cell(counters, "昨日活跃用户"));
        RecyclerView rows = laidOut(page.findViewById(R.id.rcv_my_customer_2));
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).contains("13800000003"));

        // Delete asks for confirmation in a dialog before the request is sent.
        row.findViewById(R.id.tv_delete_customer).performClick();
        Jobs.tapInDialog("确认删除");
        Jobs.waitForToast("删除成功");
        assertEquals(0, laidOut(rows).getAdapter().getItemCount());
        // The deleted customer is unlinked from the partner rather than removed as a user.
        assertNull(StubServer.state().user("1003").getString("recommendId"));
    }

    /** partner01 opens the search from its customer list. */
    private static ViewActivity customerSearch() {
        Jobs.login("partner01", "pass1234");
        ViewActivity page = Jobs.push(MyCustomerFragment.class, null);
        Jobs.settle();
        // The search menu item starts the search page, which Jobs.open returns.
        shadowOf(page).clickMenuItem(R.id.action_search);
        return Jobs.open(page);
    }

    @Test
    public void searchMyCustomersAndDeleteOne() {
        ViewActivity search = customerSearch();
        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText("张");
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        RecyclerView rows = laidOut(((PtrRecyclerView) search.findViewById(R.id.rcv_search_partner)).getView());
        // The query matches the one customer, user 1003.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_customer).performClick();
        Jobs.tapInDialog("确认删除");
        Jobs.settle();
        assertEquals(0, laidOut(rows).getAdapter().getItemCount());
        assertNull(StubServer.state().user("1003").getString("recommendId"));
        // Only the list gives way to the empty page: the search bar stays.
        assertTrue(search.findViewById(R.id.mSearch_start_button).isShown());
    }

    @Test
    public void aSearchAfterPagingAsksForItsFirstPage() {
        ViewActivity search = customerSearch();
        Jobs.settle();
        // The list is pulled up past its end: the next, empty page is asked for.
        PtrRecyclerView ptr = search.findViewById(R.id.rcv_search_partner);
        // Pulling up once moves the search's paging past the first page before a new query is
        // made.
        Jobs.pullUp(ptr);
        Jobs.settle();
        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText("王");
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        // No customer is called 王: the list gives way to the empty page, 张三 is not left shown.
        assertFalse(ptr.isShown());
    }

    @Test
    public void aPartnersCustomersFromTheStoresPartnerList() {
        Jobs.login("store01", "store1234");
        // As MineMainFragment's 我的合伙人 opens it: the store's partners, newest first.
        ViewActivity partners = Jobs.push(MyPartnerFragment.class, null);
        Jobs.settle();
        RecyclerView rows = laidOut(((PtrRecyclerView) partners.findViewById(R.id.rcv_my_partner)).getView());
        // The store has two partners, newest first.
        assertEquals(2, rows.getAdapter().getItemCount());
        View partner02 = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Jobs.texts(partner02).toString(), Jobs.texts(partner02).contains("李伙伴"));
        // Its check-customers button opens that partner's customer page.
        partner02.findViewById(R.id.tv_check_customer).performClick();

        ViewActivity belong = Jobs.open(partners);
        Jobs.settle();
        RecyclerView customers = laidOut(belong.findViewById(R.id.rcv_my_customer_2));
        // The partner has one customer, identified by mobile.
        assertEquals(1, customers.getAdapter().getItemCount());
        View row = customers.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Jobs.texts(row).toString(), Jobs.texts(row).contains("13800000007"));
        // A partner's customers are the partner's to edit or delete.
        assertEquals(View.GONE, row.findViewById(R.id.tv_delete_customer).getVisibility());
        // The counters count the partner's customers, not the store's.
        assertEquals("1", cell(laidOut(belong.findViewById(R.id.rcv_my_customer_1)), "注册用户总数"));
    }
}
