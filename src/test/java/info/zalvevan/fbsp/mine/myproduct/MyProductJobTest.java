/*
 * Robolectric tests of MyProductFragment for store01: taking goods off sale, putting them back,
 * and opening the idea editor from a goods row. rows() settles and lays out the product list tall
 * enough to bind every row, and row() finds a row by the goods name it shows. onSale() counts the
 * store's goods on the stub server for comparison. The server's goods records are checked after
 * each tap.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My products, taking one down and putting it up again, and writing an idea for one. */
@RunWith(RobolectricTestRunner.class)
public class MyProductJobTest {
    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    /**
     * Settling before layout lets the list's data arrive first. The 100000 px height binds a
     * holder for every row, which row() relies on.
     */
    private static RecyclerView rows(ViewActivity page) {
        Jobs.settle();
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_my_pro)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** The row showing the goods' name. */
    private static View row(RecyclerView list, String name) {
        // A position without a bound holder would make findViewHolderForAdapterPosition return
        // null, so this loop needs the layout from rows().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Jobs.texts(row).contains(name))
                return row;
        }
        throw new AssertionError(name);
    }

    /**
     * Counts the stub server's goods with storeId 3001 whatever their offShelf flag. It matches
     * the on-sale list only while none of them are off shelf, which holds at the start of the
     * test.
     */
    private static int onSale() {
        int count = 0;
        for (Object goods : StubServer.state().list("goods"))
            if ("3001".equals(((com.alibaba.fastjson.JSONObject) goods).getString("storeId")))
                count++;
        return count;
    }

    @Test
    public void takeAGoodsDownAndPutItUpAgain() {
        // As MineMainFragment's 我的货品 opens it: the store's goods on sale.
        ViewActivity page = Jobs.push(MyProductFragment.class, null);
        RecyclerView list = rows(page);
        int all = onSale();
        assertEquals(all, list.getAdapter().getItemCount());
        // tv_un_show on the 红茶 row takes goods 5003 off sale. The list shrinks by one and the
        // server sets offShelf.
        row(list, "红茶").findViewById(R.id.tv_un_show).performClick();
        list = rows(page);
        assertEquals(all - 1, list.getAdapter().getItemCount());
        assertTrue(StubServer.state().find("goods", "id", "5003").getBooleanValue("offShelf"));

        TabLayout tabs = page.findViewById(R.id.my_product_tab);
        // Tab 1 lists goods taken off sale, and only 红茶 is there.
        tabs.getTabAt(1).select();
        list = rows(page);
        assertEquals(1, list.getAdapter().getItemCount());
        View down = row(list, "红茶");
        assertTrue(Jobs.texts(down).contains("已下架"));
        // On an off-sale row, tv_publish_idea puts the goods back on sale. The off-sale tab
        // empties and offShelf is cleared.
        down.findViewById(R.id.tv_publish_idea).performClick();
        list = rows(page);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(StubServer.state().find("goods", "id", "5003").getBooleanValue("offShelf"));
    }

    @Test
    public void aGoodsWithAnIdeaOpensTheIdeaToWrite() {
        // Giving goods 5002 an originalityId makes its row's button open CreateIdeasFragment for
        // that goods. The page's goodsId field is read reflectively.
        StubServer.state().find("goods", "id", "5002").put("originalityId", 9402);
        ViewActivity page = Jobs.push(MyProductFragment.class, null);
        row(rows(page), "牛肉干").findViewById(R.id.tv_publish_idea).performClick();
        ViewActivity create = Jobs.open(page);
        CreateIdeasFragment fragment = Jobs.fragment(create);
        assertNotNull(create.findViewById(R.id.btn_commit_idea));
        assertEquals("5002", Jobs.field(fragment, "goodsId"));
    }
}
