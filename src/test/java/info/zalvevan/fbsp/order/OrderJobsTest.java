package info.zalvevan.fbsp.order;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.order.pay.OrderPayFragment;
import io.cess.core.ViewActivity;
import stubserver.StubServer;

import static info.zalvevan.fbsp.order.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checkout as the goods page opens it: the confirm page with the user's address and the
 * server's totals, the delivery mode, and the order the server replacement creates.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
    }

    static JSONObject lastOrder() {
        return (JSONObject) StubServer.state().list("orders").get(StubServer.state().list("orders").size() - 1);
    }

    /** Opens the confirm page as GoodsDetailsFragment's 立即购买 does and waits for address and totals. */
    static ViewActivity confirm(List<GoodsSaleDetail> goods, String price) {
        ViewActivity page = Jobs.push(Jobs.host(), OrderConfirmFragment.class, null, goods, "0");
        // the address panel is shown from the start: wait for the address itself (its name) too
        Jobs.waitFor("address and totals", () -> page.findViewById(R.id.mOrder_address_rel1).getVisibility() == View.VISIBLE
                && !text(page, R.id.mOrder_name_tv).isEmpty() && text(page, R.id.mOrder_goodsPrice).equals("¥" + price));
        return page;
    }

    @Test
    public void placeOrder() {
        int before = StubServer.state().list("orders").size();
        ViewActivity page = confirm(Jobs.goods("5001", "5002"), "1.68");
        assertEquals("王小明", text(page, R.id.mOrder_name_tv));

        page.findViewById(R.id.mOrder_submit_tv).performClick();
        ViewActivity pay = Jobs.next();
        assertTrue(pay.getSupportFragmentManager().getFragments().get(0) instanceof OrderPayFragment);

        assertEquals(before + 1, StubServer.state().list("orders").size());
        JSONObject order = lastOrder();
        assertEquals("1001", order.getString("userId"));
        assertEquals(10, order.getIntValue("orderState"));
        assertEquals(16790, order.getLongValue("orderRealePrice"));
        assertEquals(0, order.getIntValue("distributionType"));
        assertEquals("北京市朝阳区建国路2号", order.getString("ordersAddress"));
        assertEquals(order.getString("ordersNo"), text(pay, R.id.mPay_order_number));
        assertEquals("支付金额：¥1.68", text(pay, R.id.mPay_amount_payment));
        assertTrue(page.isFinishing());
    }

    @Test
    public void storeDeliveryAddsTheFeeAndExpressNeedsNoStore() {
        ViewActivity page = confirm(Jobs.goods("5001"), "1.28");
        // the delivery mode page opens on express (the confirm page's default): confirming it
        // needs no store
        page.findViewById(R.id.mOrder_distribution_mode).performClick();
        ViewActivity mode = Jobs.next();
        Jobs.click(mode.getWindow().getDecorView(), "确定");
        assertTrue(mode.isFinishing());
        assertEquals("快递平邮", text(page, R.id.mOrder_distribution));

        // door delivery wants a store: picked from the stores of the area
        page.findViewById(R.id.mOrder_distribution_mode).performClick();
        mode = Jobs.next();
        mode.findViewById(R.id.mDelivery_The_door).performClick();
        Jobs.click(mode.getWindow().getDecorView(), "确定");
        assertEquals("请选择门店地点", ShadowToast.getTextOfLatestToast());
        ((View) Jobs.findText(mode.getWindow().getDecorView(), "自取门店").getParent()).performClick();
        ViewActivity stores = Jobs.next();
        Jobs.waitFor("stores", () -> Jobs.findText(stores.getWindow().getDecorView(), "望京体验店") != null);
        Jobs.click(stores.getWindow().getDecorView(), "望京体验店");
        Jobs.waitFor("store picked", stores::isFinishing);
        Jobs.click(mode.getWindow().getDecorView(), "确定");
        assertEquals("门店送货上门", text(page, R.id.mOrder_distribution));

        page.findViewById(R.id.mOrder_submit_tv).performClick();
        Jobs.next();
        JSONObject order = lastOrder();
        assertEquals(2, order.getIntValue("distributionType"));
        assertEquals("3002", order.getString("storeId"));
        assertEquals(12800 + 100000, order.getLongValue("orderRealePrice"));
    }
}
