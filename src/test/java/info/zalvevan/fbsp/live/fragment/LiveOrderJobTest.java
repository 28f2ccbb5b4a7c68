/*
 * Robolectric test of a live order the host creates. The host's Phone logs in at the stub server
 * as a partner, has the server make a new order for viewer 1101 and then sends that viewer a fast
 * link chat message naming it. The viewer taps the pay button the link brings, checks the order
 * page, confirms, and the test follows the navigation from the room to LiveOrderFragment and on to
 * OrderPayFragment, comparing the navigation arguments with the stored order. The shared floating
 * window is released after the test.
 */
package info.zalvevan.fbsp.live.fragment;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveJobs;
import info.zalvevan.fbsp.live.LiveRoomPlayActivity1;
import info.zalvevan.fbsp.live.Phone;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.usermessage.FastLinkMessage;
import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;

import io.cess.core.Nav;
import io.cess.core.ViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Completing a live order the host's link made (address, then pay). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LiveOrderJobTest {

    @After
    public void leave() {
        // Releases the shared floating window so the room entered here does not carry into the
        // next test.
        FloatWindowManager.getInstance().releaseWindow();
    }

    /**
     * A link to an order paid later opens the live order with the viewer's first address; paying
     * confirms, gives the order that address and goes on to the payment page for that order.
     */
    @Test
    public void completeAndPay() {
        LiveJobs.login("viewer01", "view1234");
        // The host's phone logs in so call can make server requests as that partner.
        Phone host = Phone.host("ali-7001", "1001").login("partner01", "pass1234");
        LiveRoomPlayActivity1 room = LiveJobs.enterFromList("周末零食专场");
        JSONObject goods = new JSONObject();
        // The order is made for viewer 1101, the user who logs in above.
        goods.put("toAppUid", "1101");
        goods.put("priority", 3);
        goods.put("describ", "手工红糖");
        goods.put("images", "live/q-1.png");
        goods.put("price", "800000");
        goods.put("premiumFee", "88000");
        goods.put("isThirdSaler", "0");
        goods.put("buyType", 0);
        goods.put("isSaveToBag", 0);
        goods.put("commissionCalculation", 1);
        // The answer's result is the new record, whose id the link carries as its goods id.
        JSONObject made = (JSONObject) host.call("live/ownerLive/sendNewOrderNotification", goods);
        FastLinkMessage link = new FastLinkMessage();
        link.setUser_id("1101");
        link.setGoodsId(made.getString("id"));
        link.setPayType(0);
        link.setToUserId("1001");
        link.setContent("向用户观众小张发送快速购买链接");
        // Sending the link through the host's client is what puts the pay button tapped next into
        // the viewer's room.
        host.say(link);

        LiveJobs.tap("去付款¥88.80");
        // Tapping the button opens the order page from the room page.
        ViewActivity page = LiveJobs.open(room);
        assertEquals(LiveOrderFragment.class, LiveJobs.fragment(page).getClass());
        // The order number is the order page's first navigation argument; the payment page must
        // receive the same one.
        String ordersNo = (String) Nav.getNav(page).getArgs()[0];
        // The address shown is the viewer's first stored address.
        LiveJobs.waitFor("the address", () -> "张小观".equals(LiveJobs.text(page.getWindow().getDecorView(), R.id.live_goods_address_name)));
        LiveJobs.waitFor("the goods", () -> LiveJobs.find(page.getWindow().getDecorView(), "手工红糖") != null);

        page.findViewById(R.id.live_order_to_pay).performClick();
        // Confirming the dialog saves the address to the order and only then opens the payment
        // page.
        LiveJobs.inDialog("确定").performClick();
        ViewActivity payPage = LiveJobs.open(page);
        assertEquals(OrderPayFragment.class, LiveJobs.fragment(payPage).getClass());
        Object[] args = Nav.getNav(payPage).getArgs();
        // The payment page carries the same order number that the order page received.
        assertEquals(ordersNo, ((AddOrderContent) args[0]).getOrdersNo());
        assertEquals(true, args[1]);
        JSONObject order = StubServer.state().find("orders", "ordersNo", ordersNo);
        assertEquals("张小观", order.getString("ordersPerson"));
        assertEquals("上海市浦东新区世纪大道1号", order.getString("ordersAddress"));
        // Reaching the payment page does not pay the order, so payAt is still unset.
        assertNull(order.get("payAt"));
    }
}
