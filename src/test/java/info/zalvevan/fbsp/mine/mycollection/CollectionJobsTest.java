/*
 * Tests the collection page as partner01 against three seeded collections, 2, 20 and 60 days old.
 * setUp resets the stub server, seeds the collections, logs in, opens the page on Jobs.host and
 * waits for three rows; after each test the session goes back to a guest. The helpers tie tests to
 * the list: shows waits for a row count with layout done, filter picks a choice in the latest
 * popup, and goodsAt reads a row's goods id from the adapter.
 */
package info.zalvevan.fbsp.mine.mycollection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.Jobs;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collection: its time and bought filters, moving a collected goods to the cart and
 * removing one from the collection.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    /**
     * One day in milliseconds, as a long: 60 days is 5,184,000,000 ms, which an int cannot hold.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private ViewActivity page;
    private RecyclerView list;

    private static void collected(String goodsId, long daysAgo) {
        JSONObject collection = new JSONObject();
        // The collection id is "c" plus the goods id, for example "c5001", which the tests look up
        // later.
        collection.put("id", "c" + goodsId);
        collection.put("userId", "1001");
        collection.put("goodsId", goodsId);
        collection.put("createAt", System.currentTimeMillis() - daysAgo * DAY);
        StubServer.state().list("collections").add(collection);
    }

    @After
    public void guestAgain() {
        // Returns to a guest after each test, so the login does not carry over to other tests.
        Jobs.guest();
    }

    @Before
    public void setUp() {
        // The reset leaves only the three collections seeded here.
        StubServer.reset();
        collected("5003", 60);
        collected("5002", 20);
        collected("5001", 2);
        Jobs.login("partner01", "pass1234");
        page = Jobs.push(Jobs.host(), MyCollectionFragment.class, null);
        list = ((PtrRecyclerView) page.findViewById(R.id.rcv_my_collection)).getView();
        shows(3);
    }

    private void shows(int count) {
        // Waits for the row count and for layout to finish, so rows can be looked up right after.
        Jobs.waitFor(count + " goods", () -> list.getAdapter().getItemCount() == count && !list.isLayoutRequested());
    }

    private void filter(int tab, String choice) {
        page.findViewById(tab).performClick();
        // A filter tab opens a popup window; the choice is clicked by its text in the latest
        // popup's content.
        Jobs.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice);
    }

    private String goodsAt(int position) {
        return ((MyCollectionAdapter) list.getAdapter()).getItemAt(position).getId();
    }

    @Test
    public void filtersByTimeAndByBought() {
        // Newest first: 5001, collected 2 days ago, is on top.
        assertEquals("5001", goodsAt(0));
        filter(R.id.rl_select_1, "一月内");
        // Within a month keeps the 2- and 20-day ones; within a week keeps only 5001.
        shows(2);
        filter(R.id.rl_select_1, "一周内");
        shows(1);
        assertEquals("5001", goodsAt(0));
        page.findViewById(R.id.rl_select_all).performClick();
        shows(3);
        // partner01's paid orders hold 5001 and 5002
        filter(R.id.rl_select_2, "未结缘");
        // The not-bought filter leaves only 5003, the one goods absent from the paid orders.
        shows(1);
        assertEquals("5003", goodsAt(0));
    }

    @Test
    public void moveToTheCart() {
        Jobs.click(Jobs.rowAt(list, 0), "加入购物车");
        Jobs.waitForToast("添加购物车成功");
        // Moving to the cart also removes the collection, so two rows remain.
        shows(2);
        assertNull(StubServer.state().find("collections", "id", "c5001"));
        JSONObject line = StubServer.state().find("cart", "goodsId", "5001");
        assertEquals("1001", line.getString("userId"));
        // sold out: no cart button
        assertEquals(View.INVISIBLE, Jobs.rowAt(list, 1).findViewById(R.id.mCollection_Item_shopping).getVisibility());
    }

    @Test
    public void removeFromTheCollection() {
        // The edit menu puts a checkbox on each row.
        Jobs.clickMenu(page, R.id.edit_menu);
        // Row 1 is 5002, between the newest and the oldest; clicking its box deletes it at once.
        View box = Jobs.rowAt(list, 1).findViewById(R.id.mCollection_Item__cbx);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        Jobs.waitForToast("删除成功");
        shows(2);
        assertNull(StubServer.state().find("collections", "id", "c5002"));
    }
}
