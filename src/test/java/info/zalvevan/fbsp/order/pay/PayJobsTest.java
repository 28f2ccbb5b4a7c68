/*
 * Covers paying for an order that placeOrder creates before each test: it resets StubServer, logs
 * in partner01, submits the confirm page for goods 5001 and keeps both the cashier page and the
 * server's order record. Each test then picks a method on the cashier and presses pay.
 * providerPaid plays the provider's server by posting a payment notice over HTTP, and
 * wechatAnswers plays WeChat by sending a PayResp through the SDK and building WXPayEntryActivity
 * from the resulting intent. The order of these two calls decides whether the app's payment query
 * succeeds. guestAgain logs out after each test.
 */
package info.zalvevan.fbsp.order.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.Jobs;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.wxapi.WXPayEntryActivity;
import io.cess.core.Nav;
import io.cess.core.ViewActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order just placed: Alipay (its stand-in leaves it unpaid), WeChat (the
 * payment goes through on the provider's side, WeChat hands the result to WXPayEntryActivity)
 * and bank transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The cashier page reached by submitting; order is the StubServer record whose ordersNo equals
     * the number this page shows, and tests read orderState from it.
     */
    private ViewActivity pay;
    private JSONObject order;

    @After
    public void guestAgain() {
        // Undoes the login made in placeOrder, so a later test starts as a guest unless it logs in
        // itself.
        Jobs.guest();
    }

    @Before
    public void placeOrder() {
        // Reset comes before login and the order, so the order list and the payments and
        // sentMessages lists start from their reset contents in every test.
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
        // Same arguments OrderJobsTest passes when opening the confirm page: the goods list, then
        // "0".
        ViewActivity confirm = Jobs.push(Jobs.host(), OrderConfirmFragment.class, null,
                Jobs.goods("5001"), "0");
        // Submits only once the address name 王小明 is shown, so the address has loaded when the
        // order is placed.
        Jobs.waitFor("address", () -> Jobs.findText(confirm.getWindow().getDecorView(), "王小明") != null);
        confirm.findViewById(R.id.mOrder_submit_tv).performClick();
        pay = Jobs.next();
        order = StubServer.state().find("orders", "ordersNo", Jobs.text(pay, R.id.mPay_order_number));
    }

    /** The payment provider's server tells ours the payment went through. */
    private static void providerPaid(String payNo) throws Exception {
        // The path is appended straight to the fbsp.server property, so that property has to end
        // with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("fbsp.server") + "order/pay/notify").openConnection();
        connection.setDoOutput(true);
        // Try-with-resources closes the body stream before getResponseCode sends the request and
        // reads the status.
        try (OutputStream out = connection.getOutputStream()) {
            // Form body with one field, __json_param__, holding URL-encoded JSON; payNo "P1" gives
            // __json_param__=%7B%22payNo%22%3A%22P1%22%7D.
            out.write(("__json_param__=" + URLEncoder.encode("{\"payNo\":\"" + payNo + "\"}", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** WeChat hands its answer to the app's WXPayEntryActivity, as its SDK sends it. */
    private static Activity wechatAnswers(int errCode, String prepayId) {
        // Only errCode and prepayId are set; toBundle writes them into the bundle WeChat would
        // deliver.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle's token and args.token carry the same string.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets the app's own package and its .wxapi.WXPayEntryActivity; for a package p the
        // class is p.wxapi.WXPayEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send asks Android to start that activity; the intent is picked up through Jobs.started()
        // and the activity is built from it and taken through create, start and resume.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = Jobs.started();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /**
     * Throws on an empty payments list, which is why anUnconfirmedPaymentIsReportedAsNotFound
     * first waits for a record.
     */
    private static JSONObject lastPayment() {
        return (JSONObject) StubServer.state().list("payments").get(StubServer.state().list("payments").size() - 1);
    }

    @Test
    public void alipayLeavesTheOrderUnpaidThenWechatPaysIt() throws Exception {
        pay.findViewById(R.id.mPay_zfb).performClick();
        pay.findViewById(R.id.mPay_nowPay).performClick();
        // After the failure toast the order keeps state 10 and the cashier stays open, so a second
        // method can be tried on the same page.
        Jobs.waitForToast("支付失败");
        assertEquals(10, order.getIntValue("orderState"));
        assertFalse(pay.isFinishing());

        pay.findViewById(R.id.mPay_wx).performClick();
        pay.findViewById(R.id.mPay_nowPay).performClick();
        // Waits for a record whose paymentType is APP, so no payment record left by the Alipay
        // attempt can be taken for the WeChat one.
        Jobs.waitFor("the WeChat payment", () -> "APP".equals(lastPayment().getString("paymentType")));
        String prepayId = lastPayment().getString("payNo");
        // cancelled in WeChat: nothing is asked, the order stays unpaid
        assertTrue(wechatAnswers(-2, prepayId).isFinishing());
        Jobs.waitForToast("微信支付已取消");
        assertEquals(10, order.getIntValue("orderState"));

        // The notice goes to the server before WeChat answers 0; in the test below only the WeChat
        // answer arrives, and the app's query reports the payment not found.
        providerPaid(prepayId);
        wechatAnswers(0, prepayId);
        Jobs.waitForToast("支付成功");
        // Once paid the order moves from 10 to 21, the details page opens and the cashier closes.
        assertEquals(21, order.getIntValue("orderState"));
        ViewActivity details = Jobs.next();
        assertTrue(details.getSupportFragmentManager().getFragments().get(0) instanceof OrderDetailsFragment);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anUnconfirmedPaymentIsReportedAsNotFound() {
        // WeChat says paid but the provider never told the server: the app asks and is told no
        pay.findViewById(R.id.mPay_wx).performClick();
        pay.findViewById(R.id.mPay_nowPay).performClick();
        // Any payment record will do here, since no Alipay attempt came before.
        Jobs.waitFor("the WeChat payment", () -> !StubServer.state().list("payments").isEmpty());
        wechatAnswers(0, lastPayment().getString("payNo"));
        Jobs.waitForToast("查询支付结果失败，请稍后查看或联系客服！");
        assertEquals(10, order.getIntValue("orderState"));
    }

    @Test
    public void bankTransferSendsTheDetailsToAPhone() {
        pay.findViewById(R.id.mPay_yhk).performClick();
        pay.findViewById(R.id.mPay_nowPay).performClick();
        // The bank card method opens a transfer page that shows the order number.
        ViewActivity bank = Jobs.next();
        assertTrue(Jobs.findText(bank.getWindow().getDecorView(), order.getString("ordersNo")) != null);
        bank.findViewById(R.id.mOnline_Order_send).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mSend_phone)).setText("13800000001");
        // The phone is typed into the dialog before its confirm button is pressed, so the send
        // goes to 13800000001.
        ShadowDialog.getLatestDialog().findViewById(R.id.mSend_ascertain).performClick();
        // After sending, the button text turns into a countdown starting with 发送到手机( and the
        // button stays disabled while it runs.
        Jobs.waitFor("the countdown", () -> Jobs.text(bank, R.id.mOnline_Order_send).startsWith("发送到手机("));
        assertFalse(bank.findViewById(R.id.mOnline_Order_send).isEnabled());

        // back from the transfer page: the cashier closes, the order awaits the transfer
        bank.findViewById(R.id.mOnline_Order_back).performClick();
        // Leaving the transfer page also closes the cashier, while the order stays at 10.
        assertTrue(pay.isFinishing());
        assertEquals(10, order.getIntValue("orderState"));
        // Reads the first sent message; it must go to the typed phone and contain the fixed digit
        // string checked below.
        JSONObject sms = (JSONObject) StubServer.state().list("sentMessages").get(0);
        assertEquals("13800000001", sms.getString("phone"));
        assertTrue(sms.getString("content").contains("0200000000000000001"));
    }
}
