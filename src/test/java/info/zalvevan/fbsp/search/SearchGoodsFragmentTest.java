/*
 * Drives SearchGoodsFragment against StubServer through ShopRun helpers. Before each test the
 * server is started and reset and the history key is removed from LocalStorage, so saved searches
 * start empty. openFromHome reaches the page the way a user does and waits for the home title
 * first, because the page uses that title as its hint. search types into the box and taps start,
 * results unwraps the pull-to-refresh list, and history opens and reads the history list. moreNuts
 * adds 25 goods so a query can span two pages of 20.
 */
package info.zalvevan.fbsp.search;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.main.FbspActivity;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.LocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching goods: hot words, the history kept in LocalStorage, results by pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        // History is stored under "history" in LocalStorage, so removing it here keeps one test's
        // searches out of the next test's history assertions.
        LocalStorage.remove("history");
    }

    @After
    public void done() {
        ShopRun.done();
    }

    /** The search page as the home page's search bar opens it (its hint: the home title). */
    static ViewActivity openFromHome() {
        FbspActivity main = ShopRun.main();
        // Tapping only after the title contains 红枣 makes that title the hint, which the empty
        // search later falls back to.
        ShopRun.until("the home title", () -> ShopRun.texts(main.findViewById(R.id.mHome_title1)).contains("红枣"));
        main.findViewById(R.id.mHome_Search1).performClick();
        return ShopRun.page(SearchGoodsFragment.class);
    }

    static void search(ViewActivity page, String text) {
        ((EditText) page.findViewById(R.id.mSearch_search_edt)).setText(text);
        page.findViewById(R.id.mSearch_start_button).performClick();
    }

    static RecyclerView results(ViewActivity page) {
        // PtrRecyclerView wraps the list; getView gives the inner RecyclerView whose adapter
        // counts the tests wait on.
        return ((PtrRecyclerView) page.findViewById(R.id.mSearch_result_RecyclerView)).getView();
    }

    /** The history, as tapping the search box shows it. */
    static java.util.List<String> history(ViewActivity page) {
        // Tapping the box shows the history; laying it out binds its rows so their texts can be
        // read.
        page.findViewById(R.id.mSearch_search_edt).performClick();
        RecyclerView history = page.findViewById(R.id.mSearch_history_RecyclerView);
        ShopRun.layout(history);
        return ShopRun.texts(history);
    }

    @Test
    public void hotWordsHistoryAndResultsByPages() {
        ViewActivity page = openFromHome();
        ViewGroup hot = page.findViewById(R.id.mSearch_TagFlowLayout);
        ShopRun.until("the hot words", () -> hot.getChildCount() == 4);
        assertEquals(Arrays.asList("坚果", "红枣", "绿茶", "苹果"), ShopRun.texts(hot));

        // a hot word searches at once
        hot.getChildAt(0).performClick();
        RecyclerView results = results(page);
        // The hot word 坚果 matches two goods among the reset ones; moreNuts is not called yet.
        ShopRun.until("the results", () -> results.getAdapter().getItemCount() == 2);
        assertTrue(ShopRun.row(results, "【HD5101】圣诞坚果礼盒") != null);
        assertEquals(31, StubServer.state().find("hotWords", "name", "坚果").getIntValue("count"));

        // an empty box searches the hint; the history lists the newest first, and keeps it so
        search(page, "");
        // The empty box searched the hint 红枣, so the hint's goods SP5004 appear.
        ShopRun.until("the hint's results", () -> ShopRun.row(results, "【SP5004】新疆红枣") != null);
        search(page, "茶");
        ShopRun.until("the tea", () -> ShopRun.row(results, "【SP5006】西湖龙井绿茶") != null);
        // Searches ran 坚果 (hot word), 红枣 (hint), 茶; newest first gives 茶, 红枣, 坚果, so hot-word and
        // hint searches both enter the history.
        assertEquals(Arrays.asList("茶", "红枣", "坚果"), history(page));
        page.finish();
        ViewActivity again = openFromHome();
        // A freshly opened page shows the same list, read back from LocalStorage.
        assertEquals(Arrays.asList("茶", "红枣", "坚果"), history(again));
        // clearing asks first
        again.findViewById(R.id.mSearch_delete_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ShopRun.texts(confirm.getWindow().getDecorView()).contains("确认清空历史记录？"));
        ShopRun.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.mSearch_history_RecyclerView)).getAdapter().getItemCount());
        // Clearing empties the list and removes the stored key, so getItem returns null.
        assertEquals(null, LocalStorage.getItem("history"));

        // 25 more nuts on the server: 20 come first, the rest when the list reaches its end
        moreNuts();
        search(again, "坚果");
        RecyclerView more = results(again);
        ShopRun.until("the first page", () -> more.getAdapter().getItemCount() == 20);
        // Layout before scrolling binds the rows; scrolling to 19, the last row of a 20-row page,
        // asks for the next page.
        ShopRun.layout(more);
        more.scrollToPosition(19);
        // 27 = the 2 earlier 坚果 goods plus 25 散装坚果 goods, all containing 坚果: 20 on page one, 7 on
        // page two.
        ShopRun.until("the second page", () -> more.getAdapter().getItemCount() == 27);
    }

    @Test
    public void aNewQueryAfterMorePagesStartsAtItsFirstPage() {
        moreNuts();
        FbspActivity main = ShopRun.main();
        // Pushed directly with an empty string as argument rather than from the home bar.
        Nav.push(main, SearchGoodsFragment.class, null, "");
        ViewActivity page = ShopRun.page(SearchGoodsFragment.class);
        search(page, "散装坚果");
        RecyclerView results = results(page);
        ShopRun.until("the first page", () -> results.getAdapter().getItemCount() == 20);
        ShopRun.layout(results);
        results.scrollToPosition(19);
        // Only the 25 散装坚果 goods match this query: 20 on page one, then 5.
        ShopRun.until("the second page", () -> results.getAdapter().getItemCount() == 25);

        search(page, "茶");
        // 茶 must be found after two pages of the previous query, which holds only if the new query
        // is fetched from its first page.
        ShopRun.until("the tea", () -> ShopRun.row(results, "【SP5006】西湖龙井绿茶") != null);
    }

    @Test
    public void nothingToSearchAndNothingFound() {
        FbspActivity main = ShopRun.main();
        Nav.push(main, SearchGoodsFragment.class, null, "");
        ViewActivity page = ShopRun.page(SearchGoodsFragment.class);
        search(page, "");
        // On a page pushed with an empty string, an empty box gets this toast instead of a search.
        assertEquals("请先输入搜索内容", ShopRun.toast());

        search(page, "钻石");
        // A query that matches nothing shows the not-found message inside the page's root layout.
        ShopRun.until("the empty result", () -> ShopRun.texts(page.findViewById(R.id.mSearch_RootLayout)).contains("抱歉没有找到您要的商品信息～"));
    }

    /** 25 more nuts on the server (散装坚果0..24), more than one page of 20. */
    private static void moreNuts() {
        // Ids run "90" to "924", serials N0 to N24 and names 散装坚果0 to 散装坚果24; i = 3 gives id "93",
        // serial N3.
        for (int i = 0; i < 25; i++) {
            JSONObject nut = new JSONObject();
            nut.put("id", "9" + i);
            nut.put("goodsSerial", "N" + i);
            nut.put("goodsName", "散装坚果" + i);
            StubServer.state().list("goods").add(nut);
        }
    }
}
