/*
 * Checks that the sort tabs and the filter popup of a category's goods list change what the server
 * returns. The test opens the 零食 category from the home page through
 * CategoryFragmentTest.tapHomeCategory and waits for its five goods. Each tap sends a new query,
 * so results are awaited with ShopRun.until rather than read at once. titles() turns the list into
 * its row titles for comparison.
 */
package info.zalvevan.fbsp.goods.commodity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.goods.category.CategoryFragmentTest;
import info.zalvevan.fbsp.main.FbspActivity;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A category's goods: the sort tabs and the filter popup change what the server answers. */
@RunWith(RobolectricTestRunner.class)
public class CommodityListFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void done() {
        ShopRun.done();
    }

    /** The goods titles the list shows, in order. */
    static List<String> titles(RecyclerView goods) {
        // Only rows attached after layout are read, so the result can hold fewer titles than the
        // adapter has items.
        ShopRun.layout(goods);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++)
            titles.add(ShopRun.texts(goods.getChildAt(i)).get(0));
        return titles;
    }

    @Test
    public void sortTabsAndTheFilterReorderAndNarrowTheGoods() {
        FbspActivity main = ShopRun.main();
        CategoryFragmentTest.tapHomeCategory(main, "零食");
        ViewActivity page = ShopRun.page(CommodityListFragment.class);
        RecyclerView goods = ((PtrRecyclerView) page.findViewById(R.id.mComment_PtrRecyclerView)).getView();
        // The snacks category holds five goods; the newest comes first without any tab tapped.
        ShopRun.until("the snacks", () -> goods.getAdapter().getItemCount() == 5);
        assertEquals("【SP5004】新疆红枣", titles(goods).get(0)); // newest first

        page.findViewById(R.id.mCommodity_label3).performClick(); // price, rising
        // The list reloads after the tap, so the first title is polled rather than read once.
        ShopRun.until("cheapest first", () -> titles(goods).get(0).equals("【SP5002】牛肉干"));
        // The same tab tapped a second time turns the price order round.
        page.findViewById(R.id.mCommodity_label3).performClick(); // price, falling
        ShopRun.until("dearest first", () -> titles(goods).get(0).equals("【HD5101】圣诞坚果礼盒"));

        // the filter offers the options of the category's goods; 包装 罐装 leaves one
        page.findViewById(R.id.mCommodity_label4).performClick();
        // The filter opens as a PopupWindow, which the Robolectric application shadow hands back
        // as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.mFilter_dialog_RecyclerView);
        ShopRun.layout(options);
        // Group names and their options come in one flattened text list: 产地 with two places, then
        // 包装 with two packings.
        assertEquals(Arrays.asList("产地", "新疆", "云南", "包装", "袋装", "罐装"), ShopRun.texts(options));
        View packing = ShopRun.row(options, "罐装");
        ViewGroup tags = packing.findViewById(R.id.mFilter_item_gv);
        // In the 包装 row the tags follow the order above, 袋装 then 罐装, so child 1 is 罐装.
        tags.getChildAt(1).performClick();
        // Only confirm applies the choice and reloads the list; the tag tap alone does not.
        popup.getContentView().findViewById(R.id.mFilter_dialog_confirm).performClick();
        ShopRun.until("the filtered goods", () -> goods.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("【SP5005】夏威夷果"), titles(goods));
    }
}
