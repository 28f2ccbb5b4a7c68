package info.zalvevan.fbsp.live;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.usermessage.FastLinkMessage;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.core.Nav;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Buying from the room's goods list, and from a link the host sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BuyJobTest {

    @After
    public void leave() {
        FloatWindowManager.getInstance().releaseWindow();
    }

    /**
     * The goods list shows the room's goods and the quick goods the host keeps there; a platform
     * goods goes to the order confirmation as a live order of the anchor, a quick goods becomes a
     * live order to pay at once.
     */
    @Test
    public void buyFromTheGoodsList() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001").login("partner01", "pass1234");
        host.call("live/ownerLive/sendNewOrderNotification", quickGoods(null, 1, 1));
        LiveRoomPlayActivity1 page = LiveJobs.enterFromList("周末零食专场");

        openGoods();
        LiveJobs.rowOf("坚果礼盒").findViewById(R.id.btn_live_room_shopping).performClick();
        Nav confirm = LiveJobs.pushedNav(page);
        assertEquals("info.zalvevan.fbsp.order.OrderConfirmFragment", ((Class<?>) LiveJobs.field(confirm, "pageCls")).getName());
        assertEquals("5001", ((GoodsSaleDetail) ((List<?>) confirm.getArgs()[0]).get(0)).getId());
        assertEquals("1", confirm.getArgs()[1]);
        assertEquals("1001", confirm.getArgs()[2]);
        assertEquals("3", LiveJobs.room().getControlView().getTvCount().getText().toString());

        openGoods();
        LiveJobs.rowOf("手工红糖").findViewById(R.id.btn_live_room_shopping).performClick();
        LiveJobs.waitFor("the pay button", () -> LiveJobs.onScreen("快捷支付¥88.80") != null);
        JSONObject order = liveOrderOf("1101");
        assertEquals("quick", order.getString("liveOrderType"));
        assertEquals("1001", order.getString("liveId"));
        assertEquals(888000, order.getLongValue("orderRealePrice"));
        assertEquals(10, order.getIntValue("orderState"));
    }

    /**
     * The host makes a custom order for the viewer: the room service brings the link to the viewer
     * alone, who gets one custom order (not a quick one, though the host's phone also announces a
     * quick link) and its buy window; paying and leaving it unpaid tells the host.
     */
    @Test
    public void buyFromTheHostsLink() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001").login("partner01", "pass1234");
        Phone other = Phone.viewer("ali-7001", "1002");
        LiveJobs.enterFromList("周末零食专场");

        JSONObject made = (JSONObject) host.call("live/ownerLive/sendNewCustomOrderNotification", quickGoods("1101", 1, 0));
        FastLinkMessage link = new FastLinkMessage();
        link.setUser_id("1101");
        link.setGoodsId(made.getString("id"));
        link.setPayType(1);
        link.setToUserId("1001");
        link.setContent("向用户观众小张发送快速购买链接");
        host.say(link);

        LiveJobs.waitFor("the buy window", () -> LiveJobs.onScreen("快捷支付¥88.80") != null);
        LiveJobs.settle(300);
        List<JSONObject> orders = liveOrders("1101");
        assertEquals(1, orders.size());
        assertEquals("customization", orders.get(0).getString("liveOrderType"));
        assertEquals(made.getString("id"), orders.get(0).getJSONArray("orderGoodsVos").getJSONObject(0).getString("goodsSerial"));
        assertEquals(0, liveOrders("1002").size());

        LiveJobs.tap("快捷支付¥88.80");
        LiveJobs.tap("支付宝支付");
        LiveJobs.tap("确认支付\u00a588.80");
        LiveJobs.waitForToast("支付失败");
        LiveJobs.waitFor("the host told", () -> host.last(LiveConstants.PAY_FAILURE) != null);
        assertEquals(made.getString("id"), host.last(LiveConstants.PAY_FAILURE).getString("goodsId"));
        assertEquals("1001", host.last(LiveConstants.PAY_FAILURE).getString("toUserId"));
        assertNotNull(StubServer.state().find("payments", "ordersNo", orders.get(0).getString("ordersNo")));
    }

    /** Taps 商品 until the room's goods list opens (it opens once a second at most, by the clock). */
    static void openGoods() {
        LiveJobs.waitFor("the goods list", () -> {
            for (android.view.View window : LiveJobs.windows())
                if (window.findViewById(R.id.ptr_live_room_goods_list) != null)
                    return true;
            LiveJobs.room().findViewById(R.id.applive_control_goods).performClick();
            return false;
        });
    }

    /** What the host fills in SendFastGoodsWindow, as the host's page sends it. */
    static JSONObject quickGoods(String toUserId, int payType, int saveToBag) {
        JSONObject goods = new JSONObject();
        goods.put("toAppUid", toUserId);
        goods.put("priority", 3);
        goods.put("describ", "手工红糖");
        goods.put("images", "live/q-1.png");
        goods.put("price", "800000");
        goods.put("premiumFee", "88000");
        goods.put("isThirdSaler", "0");
        goods.put("buyType", payType);
        goods.put("isSaveToBag", saveToBag);
        goods.put("commissionCalculation", 1);
        return goods;
    }

    static List<JSONObject> liveOrders(String userId) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object item : StubServer.state().list("orders"))
            if (userId.equals(((JSONObject) item).getString("userId")) && ((JSONObject) item).getIntValue("isLiveOrder") == 1
                    && ((JSONObject) item).getString("liveOrderType") != null)
                orders.add((JSONObject) item);
        return orders;
    }

    static JSONObject liveOrderOf(String userId) {
        LiveJobs.waitFor("a live order", () -> !liveOrders(userId).isEmpty());
        return liveOrders(userId).get(0);
    }
}
