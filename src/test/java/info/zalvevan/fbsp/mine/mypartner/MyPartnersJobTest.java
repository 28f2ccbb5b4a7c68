/*
 * Tests MyPartnerFragment and its search page while logged in as store01, deleting and paging
 * through partners and checking the stub server's users afterwards. rows() lays out a list by hand
 * so its view holders can be fetched by position. A row's tv_delete click is checked against user
 * 1005's roles, and pull-up paging is checked through adapter counts.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My partners (delete one), and searching them. */
@RunWith(RobolectricTestRunner.class)
public class MyPartnersJobTest {

    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    private static RecyclerView rows(ViewActivity page, int id) {
        RecyclerView list = ((PtrRecyclerView) page.findViewById(id)).getView();
        // The list is measured and laid out at 1080x1920 because a RecyclerView that has never
        // been laid out has no view holders, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Jobs.settle();
        return list;
    }

    @Test
    public void deleteAPartner() {
        ViewActivity page = Jobs.push(MyPartnerFragment.class, null);
        Jobs.settle();
        // Deleting the first row leaves one row and removes PARTNER from user 1005's roles, so
        // that row is user 1005's.
        rows(page, R.id.rcv_my_partner).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        Jobs.waitForToast("删除成功");
        assertEquals(1, rows(page, R.id.rcv_my_partner).getAdapter().getItemCount());
        assertFalse(StubServer.state().user("1005").getJSONArray("roles").contains("PARTNER"));
    }

    @Test
    public void pullingUpTheFoundPartnersAddsTheNextPage() {
        // 20 more partners in the store: with its two, a page of 20 and a page of 2.
        for (int i = 0; i < 20; i++) {
            // The true argument makes fastjson keep the keys in insertion order.
            JSONObject partner = new JSONObject(true);
            partner.put("userId", StubServer.state().nextId());
            // The numbers run from +8613900001110 to +8613900001129, one per i, so each added
            // partner has its own mobile.
            partner.put("userName", "+86139000011" + (10 + i));
            partner.put("mobile", "+86139000011" + (10 + i));
            partner.put("backUserName", "伙伴" + i);
            JSONArray roles = new JSONArray();
            roles.add("PARTNER");
            partner.put("roles", roles);
            partner.put("storeId", "3001");
            StubServer.state().list("users").add(partner);
        }
        ViewActivity page = Jobs.push(MyPartnerFragment.class, null);
        Jobs.settle();
        shadowOf(page).clickMenuItem(R.id.action_search);
        ViewActivity search = Jobs.open(page);
        Jobs.settle();
        // The search page's first page is 20 rows, and the pull-up adds the remaining 2, giving
        // 22.
        assertEquals(20, rows(search, R.id.rcv_search_partner).getAdapter().getItemCount());
        Jobs.pullUp((PtrView) search.findViewById(R.id.rcv_search_partner));
        Jobs.settle();
        assertEquals(22, rows(search, R.id.rcv_search_partner).getAdapter().getItemCount());
    }

    @Test
    public void searchPartnersAndDeleteOne() {
        ViewActivity page = Jobs.push(MyPartnerFragment.class, null);
        Jobs.settle();
        shadowOf(page).clickMenuItem(R.id.action_search);
        ViewActivity search = Jobs.open(page);
        Jobs.settle();
        ((EditText) search.findViewById(R.id.mSearch_search_edt)).setText(" 李 ");
        // The term is padded with spaces, and exactly one partner is still expected to be found.
        search.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.waitFor("the one partner found", () -> rows(search, R.id.rcv_search_partner).getAdapter().getItemCount() == 1);
        RecyclerView found = rows(search, R.id.rcv_search_partner);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        Jobs.settle();
        // The row stays (the page only stops its indicator); the partner is gone on the server.
        assertFalse(StubServer.state().user("1005").getJSONArray("roles").contains("PARTNER"));
    }
}
