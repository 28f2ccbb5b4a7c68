/*
 * Follows categories from the home page to a category's goods. tapHomeCategory waits for the home
 * list, lays it out and taps the named entry in the category strip nested in it;
 * CommodityListFragmentTest uses it too. The test then checks the left list of top categories, the
 * right list of the selected one's children, and the goods list that a child opens.
 */
package info.zalvevan.fbsp.goods.category;

import android.support.v7.widget.RecyclerView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.goods.commodity.CommodityListFragment;
import info.zalvevan.fbsp.main.FbspActivity;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Categories: from the home page's "all categories" entry to a category's goods. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void done() {
        ShopRun.done();
    }

    /** The home page's category entry of that name, tapped. */
    public static void tapHomeCategory(FbspActivity main, String name) {
        // PtrRecyclerView wraps the list; getView() gives the inner RecyclerView that holds the
        // rows.
        RecyclerView home = ((PtrRecyclerView) main.findViewById(R.id.mHome_PtrRecyclerView)).getView();
        ShopRun.until("the home categories", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        // The category strip is a row inside the home list, so the list must be laid out before
        // findViewById can reach it.
        ShopRun.layout(home);
        RecyclerView categories = home.findViewById(R.id.mHome_recycler_RecyclerView);
        ShopRun.row(categories, name).performClick();
    }

    @Test
    public void categoriesWithTheirChildrenLeadToTheChildsGoods() {
        FbspActivity main = ShopRun.main();
        tapHomeCategory(main, "全部分类");
        ViewActivity page = ShopRun.page(CategoryFragment.class);
        RecyclerView left = page.findViewById(R.id.mLeftRvRecyclerView);
        RecyclerView right = page.findViewById(R.id.mRightRvRecyclerView);
        // The left list fills after the server answers, so the test waits for its three rows
        // before laying it out and reading them.
        ShopRun.until("the categories", () -> left.getAdapter().getItemCount() == 3);
        ShopRun.layout(left);
        assertEquals(Arrays.asList("全部", "食品", "生鲜"), ShopRun.texts(left));
        ShopRun.layout(right);
        // The right list opens on 食品, the second left entry, not on 全部: a header row, a "see all"
        // row, then its children.
        assertEquals(Arrays.asList("食品", "全部 >", "查看所有", "零食", "饮品"), ShopRun.texts(right));

        // Tapping a left entry rebinds the right list, which is laid out again before its texts
        // are read.
        ShopRun.row(left, "生鲜").performClick();
        ShopRun.layout(right);
        assertEquals(Arrays.asList("生鲜", "全部 >", "查看所有", "水果", "蔬菜"), ShopRun.texts(right));
        ShopRun.row(right, "水果").performClick();
        ViewActivity list = ShopRun.page(CommodityListFragment.class);
        RecyclerView goods = ((PtrRecyclerView) list.findViewById(R.id.mComment_PtrRecyclerView)).getView();
        ShopRun.until("the fruit", () -> goods.getAdapter().getItemCount() == 2);
        ShopRun.layout(goods);
        // The first text of each row is the goods title; 水果 holds exactly the two fruits SP5007
        // and SP5008.
        assertEquals(Arrays.asList("【SP5007】烟台苹果", "【SP5008】赣南脐橙"),
                Arrays.asList(ShopRun.texts(goods.getChildAt(0)).get(0), ShopRun.texts(goods.getChildAt(1)).get(0)));
    }
}
