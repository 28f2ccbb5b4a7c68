/*
 * Robolectric tests for the home page, the store choice and the goods-card buttons, run against
 * the stub server. Before each test, setUp starts and resets the server and clears the stored
 * store choice. Each test reaches the main screen through ShopRun.main and waits in homeList for
 * the home list to fill. It then clicks views, polling the main looper until the server's answers
 * land, and checks both the screen and the server's recorded state. After each test, ShopRun.done
 * returns the app to a guest.
 */
package info.zalvevan.fbsp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.home.shopchoose.ShopChooseFragment;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.model.StoreListVoListBean;
import info.zalvevan.fbsp.view.badgeview.BadgeRadioButton;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.util.LocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home page, choosing a store and the goods card actions, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        // Both keys must be cleared so that the home page falls back to the first store of the
        // default area rather than one kept by an earlier test.
        LocalStorage.remove("store_city"); // no store chosen yet
        LocalStorage.remove("store_city_bean");
    }

    @After
    public void done() {
        // Sets the grant back to Client and clears the user info, so a login in one test does not
        // carry into the next.
        ShopRun.done();
    }

    static RecyclerView homeList(FbspActivity main) {
        RecyclerView list = ((PtrRecyclerView) main.findViewById(R.id.mHome_PtrRecyclerView)).getView();
        // The adapter can still be null while the first answer is in flight. More than one item
        // means at least one goods row has arrived after the leading row.
        ShopRun.until("the home page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void homePageShowsCategoriesLiveRoomsAndGoodsAndLoadsTheNextPage() {
        FbspActivity main = ShopRun.main();
        RecyclerView list = homeList(main);
        ShopRun.layout(list);
        List<String> shown = ShopRun.texts(main.getWindow().getDecorView());
        for (String text : new String[]{"零食", "水果", "周末零食专场", "【SP5004】新疆红枣", "45.9", "￥59.9", "12人说好"})
            assertTrue(text + " in " + shown, shown.contains(text));
        // the first store of the default area heads the page
        assertEquals("建国路1号", ((TextView) main.findViewById(R.id.mHome_Shop_choose1)).getText().toString());
        // The goods count is read before the loop below adds more, so it still counts only the
        // seeded goods.
        int goods = StubServer.state().list("goods").size();
        // The count is one leading row plus one row per server goods: with 3 goods on the server
        // it would be 4.
        assertEquals(1 + goods, list.getAdapter().getItemCount());

        // 25 more goods on the server: the first page holds 20, scrolling to its end loads the rest
        for (int i = 0; i < 25; i++) {
            JSONObject more = new JSONObject();
            // Each added item gets id "9"+i and serial "N"+i, so i=3 gives id "93" and serial
            // "N3".
            more.put("id", "9" + i);
            more.put("goodsSerial", "N" + i);
            more.put("goodsName", "新品" + i);
            more.put("stock", 1);
            StubServer.state().list("goods").add(more);
        }
        ((PtrRecyclerView) main.findViewById(R.id.mHome_PtrRecyclerView)).autoRefresh();
        // After the refresh the list holds only the first page: 20 goods plus the leading row
        // makes 21.
        ShopRun.until("the refreshed first page", () -> list.getAdapter().getItemCount() == 21);
        ShopRun.layout(list);
        // Scrolling to position 20, the last goods of the first page, triggers the next-page load.
        // If 5 goods were seeded, the list then reaches 1 + 5 + 25 = 31.
        list.scrollToPosition(20);
        ShopRun.until("the second page", () -> list.getAdapter().getItemCount() == 1 + goods + 25);
    }

    @Test
    public void choosingAStoreByCityShowsItOnTheHomePageAndKeepsIt() {
        FbspActivity main = ShopRun.main();
        homeList(main);
        main.findViewById(R.id.mHome_Shop_choose1).performClick();
        ViewActivity choose = ShopRun.page(ShopChooseFragment.class);
        // Waits until the stores list has loaded before the city tab is used.
        ShopRun.until("the stores", () -> ShopRun.texts(choose.findViewById(R.id.mChoose_locate_rv)).contains("望京体验店"));

        // the city tab: tapping 上海市 lists its stores, tapping one goes back with it
        RecyclerView cities = choose.findViewById(R.id.mChoose_city_rv);
        ShopRun.row(cities, "上海市").performClick();
        RecyclerView shops = choose.findViewById(R.id.mChoose_shop_rv);
        ShopRun.until("the stores of 上海市", () -> ShopRun.row(shops, "徐汇体验店") != null);
        ShopRun.row(shops, "徐汇体验店").performClick();
        // Runs the queued finish and the home page update before they are checked.
        ShopRun.idle();
        assertTrue(choose.isFinishing());
        assertEquals("漕溪北路8号", ((TextView) main.findViewById(R.id.mHome_Shop_choose1)).getText().toString());
        // The choice is kept under the same two keys that setUp clears.
        assertEquals("上海市", LocalStorage.getItem("store_city", String.class));
        assertEquals("3004", LocalStorage.getItem("store_city_bean", StoreListVoListBean.class).getId());
        // a new start heads the home page with the kept store, not the first of its city
        FbspActivity again = ShopRun.main();
        homeList(again);
        assertEquals("漕溪北路8号", ((TextView) again.findViewById(R.id.mHome_Shop_choose1)).getText().toString());
    }

    @Test
    public void cardHeartCollectsAndCartButtonAddsAndBadgesTheCartTab() {
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        RecyclerView list = homeList(main);
        View card = ShopRun.row(list, "【SP5005】夏威夷果");

        card.findViewById(R.id.mLike_collect_cb).performClick();
        // The toast comes after the server's answer, so it is polled rather than read at once.
        ShopRun.until("the collect", () -> "成功收藏".equals(ShopRun.toast()));
        assertTrue(card.findViewById(R.id.mLike_collect_cb).isSelected());
        assertNotNull(StubServer.state().find("collections", "goodsId", "5005"));

        card.findViewById(R.id.mLike_shopping).performClick();
        BadgeRadioButton cartTab = main.findViewById(R.id.mMain_tab_cart);
        ShopRun.until("the cart badge", () -> cartTab.getCount() == 1);
        assertEquals("1001", StubServer.state().find("cart", "goodsId", "5005").getString("userId"));

        // a second tap on the heart takes the collect back
        card.findViewById(R.id.mLike_collect_cb).performClick();
        ShopRun.until("the collect taken back", () -> "取消收藏".equals(ShopRun.toast()));
        // After the second tap the server no longer holds a collection for goods 5005.
        assertEquals(null, StubServer.state().find("collections", "goodsId", "5005"));
    }

    @Test
    public void guestTappingACardHeartIsAskedToLogIn() {
        FbspActivity main = ShopRun.main();
        ShopRun.row(homeList(main), "【SP5005】夏威夷果").findViewById(R.id.mLike_collect_cb).performClick();
        ShopRun.page(LoginFragment.class);
        // The guest's tap must reach the server with nothing: no collection is recorded.
        assertTrue(StubServer.state().list("collections").isEmpty());
    }
}
