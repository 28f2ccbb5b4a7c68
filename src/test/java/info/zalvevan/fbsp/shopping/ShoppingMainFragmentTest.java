/*
 * Exercises the cart tab of the main screen against StubServer. Tests seed cart lines for user
 * 1001 with cart, then log in partner01 and open the main screen; cartTab taps the tab, waits for
 * the expected line count and lays the list out so tick can find rows by goods name. Assertions
 * read the total and checkout texts after ShopRun.idle, the server's cart and collections records,
 * and the arguments handed to OrderConfirmFragment. Posting ShoppingGoodsEvent and PaySuccessEvent
 * on EventBus drives the cart reload and the removal of paid goods from the recommendations.
 */
package info.zalvevan.fbsp.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.PaySuccessEvent;
import info.zalvevan.fbsp.event.ShoppingGoodsEvent;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.OrderConfirmFragment;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Viewing and ticking cart lines, deleting them or moving them to favourites, and checkout, from the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMainFragmentTest {
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void done() {
        ShopRun.done();
    }

    /** Lines of partner01 (1001) for the goods, not ticked. */
    static void cart(String... goodsIds) {
        for (String goodsId : goodsIds) {
            JSONObject line = new JSONObject();
            line.put("userId", "1001");
            line.put("goodsId", goodsId);
            line.put("count", 1);
            line.put("checked", false);
            StubServer.state().list("cart").add(line);
        }
    }

    /** The cart tab of the main screen, tapped, once its lines are listed. */
    static RecyclerView cartTab(FbspActivity main, int lines) {
        main.findViewById(R.id.mMain_tab_cart).performClick();
        // Idle after the tap so the tab's fragment is shown before its list is looked up.
        ShopRun.idle();
        RecyclerView list = main.findViewById(R.id.mShopping_rv);
        ShopRun.until(lines + " cart lines", () -> list.getAdapter().getItemCount() == lines);
        // Layout binds the rows, which tick needs to find a row by its name.
        ShopRun.layout(list);
        return list;
    }

    static void tick(RecyclerView list, String name) {
        ShopRun.row(list, name).findViewById(R.id.ck_chose).performClick();
    }

    /** The text of the view, once the binding has drawn what changed. */
    static String text(FbspActivity main, int id) {
        // Idling first lets pending binding updates reach the view; reading straight after a click
        // could give the old text.
        ShopRun.idle();
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsFollowTheTickedLinesAndCheckoutTakesThem() {
        // 5009 is out of stock yet ticked on the server: it shows 已下架, and checkout with only that
        // tick still says nothing is chosen.
        StubServer.state().find("goods", "id", "5009").put("stock", 0);
        cart("5004", "5006", "5009");
        StubServer.state().find("cart", "goodsId", "5009").put("checked", true); // ticked before it sold out
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        RecyclerView list = cartTab(main, 3);
        assertTrue(ShopRun.texts(ShopRun.row(list, "有机西兰花")).contains("已下架"));
        CheckBox all = main.findViewById(R.id.cb_shopping_car_all);

        main.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("没有选择购买的商品", ShopRun.toast());

        tick(list, "新疆红枣");
        // Only 新疆红枣 counts, ¥45.90; the ticked sold-out line adds nothing to the total or the
        // count.
        assertEquals("¥45.90", text(main, R.id.tv_shopping_car_num));
        assertEquals("去结算(1)", text(main, R.id.tv_to_pay));
        assertFalse(all.isChecked());
        // every line that can be bought ticked, at the own price where there is one: all ticked
        tick(list, "西湖龙井绿茶");
        // Adding the tea gives ¥74.90, so the tea adds ¥29.00.
        assertEquals("¥74.90", text(main, R.id.tv_shopping_car_num));
        assertEquals("去结算(2)", text(main, R.id.tv_to_pay));
        // The all box is ticked with two of three lines ticked, since the sold-out line is left
        // out of the check.
        assertTrue(all.isChecked());
        all.performClick();
        assertEquals("¥0.00", text(main, R.id.tv_shopping_car_num));
        all.performClick();
        // Unticking all gives ¥0.00 and ticking again gives ¥74.90 once more, so the sold-out line
        // is skipped by the all box too.
        assertEquals("¥74.90", text(main, R.id.tv_shopping_car_num));

        main.findViewById(R.id.tv_to_pay).performClick();
        ViewActivity confirm = ShopRun.page(OrderConfirmFragment.class);
        // args[0] is the list of ticked GoodsSaleDetail and args[1] is "0".
        Object[] args = Nav.getNav(confirm).getArgs();
        List<String> ids = new ArrayList<>();
        for (Object goods : (List<?>) args[0])
            ids.add(((GoodsSaleDetail) goods).getId());
        // 5004 was seeded before 5006, yet 5006 comes first, following the list's newest-first
        // order rather than the tick order.
        assertEquals("[5006, 5004]", ids.toString()); // as listed, newest first
        assertEquals("0", args[1]);
        // the main screen, left for the order page, pauses: the ticks are kept on the server
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Waits for 5006 first, then checks 5004, both ticked on the server after the pause.
        ShopRun.until("the ticks saved", () -> StubServer.state().find("cart", "goodsId", "5006").getBooleanValue("checked"));
        assertTrue(StubServer.state().find("cart", "goodsId", "5004").getBooleanValue("checked"));
    }

    @Test
    public void manageDeletesOrMovesTheTickedLinesToTheCollection() {
        cart("5004", "5006", "5007");
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        RecyclerView list = cartTab(main, 3);
        main.findViewById(R.id.tv_shopping_car_manage).performClick();
        // Manage mode renames its button 完成 and shows the delete panel.
        assertEquals("完成", text(main, R.id.tv_shopping_car_manage));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_shopping_car_delete).getVisibility());
        main.findViewById(R.id.tv_shopping_car_delete).performClick();
        assertEquals("请选择商品", ShopRun.toast());

        tick(list, "新疆红枣");
        main.findViewById(R.id.tv_shopping_car_delete).performClick();
        // Deleting the ticked 5004 line leaves two rows and removes its server record.
        ShopRun.until("the line deleted", () -> list.getAdapter().getItemCount() == 2);
        assertNull(StubServer.state().find("cart", "goodsId", "5004"));

        // The list changed, so it is laid out again before finding the tea's row.
        ShopRun.layout(list);
        tick(list, "西湖龙井绿茶");
        main.findViewById(R.id.tv_shopping_car_shoucang).performClick();
        ShopRun.until("the line moved", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("成功收藏", ShopRun.toast());
        assertNull(StubServer.state().find("cart", "goodsId", "5006"));
        assertNotNull(StubServer.state().find("collections", "goodsId", "5006"));
        // Only ticked lines are affected: 5006 moves to collections and 5007 stays in the cart.
        assertNotNull(StubServer.state().find("cart", "goodsId", "5007"));
    }

    @Test
    public void aCartEmptiedElsewhereLeavesNothingToCheckOut() {
        cart("5004");
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        RecyclerView list = cartTab(main, 1);
        tick(list, "新疆红枣");
        StubServer.state().list("cart").clear();
        // The cart is emptied on the server only; the event makes the tab reload, dropping the
        // line ticked above.
        EventBus.getDefault().post(new ShoppingGoodsEvent());
        ShopRun.until("the empty cart", () -> list.getAdapter().getItemCount() == 0);
        main.findViewById(R.id.tv_to_pay).performClick();
        // With no lines left, the earlier tick no longer counts for checkout.
        assertEquals("没有选择购买的商品", ShopRun.toast());
    }

    @Test
    public void paidGoodsLeaveTheRecommendations() {
        ShopRun.login("partner01", "pass1234");
        FbspActivity main = ShopRun.main();
        cartTab(main, 0);
        RecommendGoodsView recommended = main.findViewById(R.id.mHomeLikeView);
        ShopRun.until("the recommendations", () -> recommended.getGoodsData().size() > 2);
        List<String> paid = new ArrayList<>();
        for (GoodsSaleDetail goods : recommended.getGoodsData())
            if (goods.getPriceType() == 1)
                paid.add(goods.getId());
        assertTrue(paid.size() > 2);
        EventBus.getDefault().post(new PaySuccessEvent(paid));
        for (GoodsSaleDetail goods : recommended.getGoodsData())
            assertFalse(goods.getId(), paid.contains(goods.getId()));
    }

    @Test
    public void guestSeesTheLoginEntry() {
        FbspActivity main = ShopRun.main();
        main.findViewById(R.id.mMain_tab_cart).performClick();
        ShopRun.idle();
        // As a guest the cart list is hidden, and the login entry leads to LoginFragment.
        assertEquals(View.GONE, main.findViewById(R.id.mShopping_rv).getVisibility());
        main.findViewById(R.id.ll_to_login).performClick();
        ShopRun.page(LoginFragment.class);
    }
}
