/*
 * Runs the promotion page through ShopRun against StubServer, from the home page's automatic open
 * to the order it places. Each test starts and resets the server and clears the stored "timeData",
 * and may log in before calling promotion(), because the logged-in user decides what the buy
 * button does. promotion() launches the main screen, takes the ActionActivity it opened and waits
 * for the buyer ticker. Results are read both from the views and from StubServer.state() lists
 * such as "orders" and "activeJoins".
 */
package info.zalvevan.fbsp.action;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.action.order.ActiveOrderFragment;
import info.zalvevan.fbsp.home.ShopRun;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import io.cess.util.LocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion page, as the home page opens it on the day's first start, and its order. */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {
    @Before
    public void server() {
        // The server is started before reset, so the reset always acts on a running server; reset
        // drops orders and other rows a previous test added, which the checks on "orders" rely on.
        StubServer.start();
        StubServer.reset();
        // promotion() expects the home page to open ActionActivity, which only happens while this
        // key is absent, so every test must clear it first.
        LocalStorage.remove("timeData"); // not yet shown today
    }

    @After
    public void done() {
        // Being @After, this runs even when a test fails, so the next test starts from a fresh
        // run.
        ShopRun.done();
    }

    /** The promotion page the home page opened, once the buyer ticker and the user's state are in. */
    static ActionActivity promotion() {
        // The return value is not needed: the promotion is found through opened() as the activity
        // the main screen started.
        ShopRun.main();
        ActionActivity action = ShopRun.opened(ActionActivity.class);
        RecyclerView buyers = action.findViewById(R.id.rcv_buyer);
        // Only the ticker is awaited here; callers that need the buy button or the countdown wait
        // for those separately, since they arrive on their own.
        ShopRun.until("the buyers", () -> buyers.getAdapter() != null && buyers.getAdapter().getItemCount() > 0);
        return action;
    }

    @Test
    public void buyOpensTheOrderWhichIsPlacedAtTheActivityPriceThenShownAgain() {
        // Logging in before promotion() makes the page check partner01, whose user id is "1001",
        // as the later asserts on "activeJoins" and the order show.
        ShopRun.login("partner01", "pass1234");
        ActionActivity action = promotion();
        View buy = action.findViewById(R.id.btn_buy);
        ShopRun.until("buy enabled", buy::isEnabled);
        // the user's window of the activity is opened on the first visit: 7 days left
        ImageView days = action.findViewById(R.id.iv_countdown);
        // An ImageView does not expose which resource its drawable came from, so the Robolectric
        // shadow of the drawable is asked for it.
        ShopRun.until("the days left", () -> shadowOf(days.getDrawable()).getCreatedFromResId() == R.drawable.action_day7);
        assertEquals("1001", StubServer.state().list("activeJoins").getJSONObject(0).getString("key"));
        buy.performClick();
        // The promotion finishes itself when buy is tapped, before the confirm page is checked.
        assertTrue(action.isFinishing());

        ViewActivity confirm = ShopRun.page(ActiveOrderFragment.class);
        ShopRun.until("address and goods", () -> ShopRun.texts(confirm.findViewById(R.id.live_order_goods_layout)).toString().contains("圣诞坚果礼盒")
                && ShopRun.texts(confirm.findViewById(R.id.live_order_address_layout)).contains("王小明"));
        List<String> shown = ShopRun.texts(confirm.getWindow().getDecorView());
        // The phone and the activity price 9.9 are both expected on the confirm page, not the
        // goods' normal price.
        assertTrue(shown.toString(), shown.contains("13800000001") && shown.toString().contains("9.9"));
        confirm.findViewById(R.id.live_order_to_pay).performClick();
        ViewActivity pay = ShopRun.pageOnceOpened(OrderPayFragment.class);
        // The pay page's first navigation argument is the placed order, whose number is used to
        // look the order up on the server.
        AddOrderContent content = (AddOrderContent) Nav.getNav(pay).getArgs()[0];
        JSONObject order = StubServer.state().find("orders", "ordersNo", content.getOrdersNo());
        assertEquals("1001", order.getString("userId"));
        // The server keeps 99000 for the 9.9 shown, a factor of 10000 between stored and displayed
        // price.
        assertEquals(99000, order.getLongValue("orderRealePrice"));
        assertEquals("北京市朝阳区建国路2号", order.getString("recAddress"));

        // back on the promotion, the unpaid order is shown instead of a new one
        LocalStorage.remove("timeData");
        ActionActivity again = promotion();
        ShopRun.until("buy enabled", () -> again.findViewById(R.id.btn_buy).isEnabled());
        // With an unpaid order of this activity on the server, buy leads to the order's details
        // page, whose first argument is that same order number, rather than a new confirm page.
        again.findViewById(R.id.btn_buy).performClick();
        ViewActivity details = ShopRun.page(OrderDetailsFragment.class);
        assertEquals(content.getOrdersNo(), Nav.getNav(details).getArgs()[0]);
    }

    @Test
    public void theLimitReachedKeepsBuyOff() {
        // a paid activity order of partner01 reaches the limit of one
        JSONObject paid = new JSONObject();
        // The order is added before login and promotion(), so the page's first check already sees
        // the limit reached.
        paid.put("ordersNo", "A1");
        paid.put("userId", "1001");
        paid.put("activeId", "1");
        paid.put("orderState", 20);
        paid.put("recPhone", "13800000001");
        paid.put("goodsIds", Collections.singletonList("5101"));
        StubServer.state().list("orders").add(paid);
        ShopRun.login("partner01", "pass1234");
        ActionActivity action = promotion();
        ShopRun.until("the limit", () -> "您已达到购买上限！".equals(ShopRun.toast()));
        assertFalse(action.findViewById(R.id.btn_buy).isEnabled());
        // the ticker names the buyer by the phone's last four digits, and the goods taken
        View buyer = ShopRun.row(action.findViewById(R.id.rcv_buyer), "尾号0001");
        // The ticker row shows the phone 13800000001 as its last four digits, 0001, taken from
        // this seeded order.
        assertEquals(Arrays.asList("恭喜", "尾号0001", "的翠友领取", "圣诞坚果礼盒", "一件"), ShopRun.texts(buyer));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPlaced() {
        ShopRun.login("store01", "store1234"); // no delivery address yet
        ActionActivity action = promotion();
        View buy = action.findViewById(R.id.btn_buy);
        ShopRun.until("buy enabled", buy::isEnabled);
        ImageView days = action.findViewById(R.id.iv_countdown);
        ShopRun.until("the days left", () -> shadowOf(days.getDrawable()).getCreatedFromResId() == R.drawable.action_day7);
        buy.performClick();
        ViewActivity confirm = ShopRun.page(ActiveOrderFragment.class);
        ShopRun.until("the goods and no address", () -> ShopRun.texts(confirm.findViewById(R.id.live_order_goods_layout)).toString().contains("圣诞坚果礼盒")
                && confirm.findViewById(R.id.live_order_no_address).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.live_order_to_pay).performClick();
        assertEquals("请输入有效的收货信息", ShopRun.toast());
        // Seeded orders carry no activeId, so any order with one would have come from this tap.
        assertTrue(StubServer.state().list("orders").stream().noneMatch(o -> ((JSONObject) o).get("activeId") != null));
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // No login here, so the page runs as a guest.
        ActionActivity action = promotion();
        View buy = action.findViewById(R.id.btn_buy);
        ShopRun.until("buy enabled", buy::isEnabled); // the guest's check fails, which leaves buy on
        buy.performClick();
        // page() waits for the login page, which is the test's only check.
        ShopRun.page(LoginFragment.class);
    }

    @Test
    public void offlineTheCloseButtonStillClosesThePage() {
        ActionActivity action = promotion();
        // Clearing the active network info makes the device look offline after the page is already
        // up.
        shadowOf((android.net.ConnectivityManager) action.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        action.findViewById(R.id.iv_close).performClick();
        assertTrue(action.isFinishing());
    }
}
