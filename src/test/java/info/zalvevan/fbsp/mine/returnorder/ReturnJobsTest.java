/*
 * Robolectric tests of the return flow for partner01 against the stub server: applying to return a
 * received goods from the order details, adding the waybill later, and viewing a return's detail.
 * Each test pushes a page from a host activity, taps views by their text through Jobs, and waits
 * on the main looper for answers. line() reads an order's goods line from the server to check what
 * was saved. rowOf() scrolls the returns list to find a row by goods name.
 */
package info.zalvevan.fbsp.mine.returnorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.Jobs;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Returns: applying for the return of a received goods from the order's details,
 * adding the waybill later, and the returns list with a return's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobsTest {
    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
    }

    /**
     * Matches the goods line by goodsSerial and returns null if the order has none. The order
     * itself must exist, or find's result is dereferenced.
     */
    static JSONObject line(String ordersNo, String goodsId) {
        for (Object line : StubServer.state().find("orders", "ordersNo", ordersNo).getJSONArray("orderGoodsVos"))
            if (((JSONObject) line).getString("goodsSerial").equals(goodsId))
                return (JSONObject) line;
        return null;
    }

    /** The row of the goods (a text holding its name) in a list, scrolled to. */
    static View rowOf(RecyclerView list, String goodsName) {
        // Each position is scrolled to and laid out by rowAt before its texts are checked. The
        // match is a substring of any TextView's text, unlike findText's exact match. The first
        // matching row is returned, or null when no row matches.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++)
            for (View view : Jobs.all(Jobs.rowAt(list, position)))
                if (view instanceof TextView && ((TextView) view).getText().toString().contains(goodsName))
                    return Jobs.rowAt(list, position);
        return null;
    }

    @Test
    public void applyForAReturnFromTheDetails() {
        // The wait ends only when order D9002 shows as received and its goods list offers the
        // return button.
        ViewActivity details = Jobs.push(Jobs.host(), OrderDetailsFragment.class, null, "D9002");
        Jobs.waitFor("the details", () -> "已收货".equals(Jobs.text(details, R.id.mOrder_state))
                && Jobs.findText(details.findViewById(R.id.mOrder_goods_recyclerView), "申请退货") != null);
        RecyclerView goods = details.findViewById(R.id.mOrder_goods_recyclerView);
        // The tap goes to the first goods row's return button, or to the nearest ancestor with a
        // click listener.
        Jobs.click(goods.getChildAt(0), "申请退货");
        ViewActivity apply = Jobs.next();
        // The apply page is ready once the return address's name has loaded.
        Jobs.waitFor("the return address", () -> "售后服务部".equals(Jobs.text(apply, R.id.mOrder_name_tv)));

        // Confirming with no reason chosen shows a toast and sends nothing. After the quality
        // reason is picked, confirming closes the page.
        apply.findViewById(R.id.mReason_confirm).performClick();
        Jobs.waitForToast("请选择退货原因");
        apply.findViewById(R.id.mReason_zhiliang).performClick();
        apply.findViewById(R.id.mReason_confirm).performClick();
        Jobs.waitFor("sent", apply::isFinishing);

        JSONObject line = line("D9002", "5001");
        // The goods line gets thFlag 2 and the reason text, and the order's state becomes 89.
        assertEquals(2, line.getIntValue("thFlag"));
        assertEquals("质量问题", line.getString("returnGoodsReason"));
        assertEquals(89, StubServer.state().find("orders", "ordersNo", "D9002").getIntValue("orderState"));
        // The details page refreshes its goods row to show the return in progress.
        Jobs.waitFor("shown returning", () -> Jobs.findText(goods.getChildAt(0), "退货中") != null);
    }

    /** 退货退款 as the Mine tab opens it. */
    static RecyclerView returns() {
        // Waits until the list shows at least one row, so rowOf has rows to scan.
        ViewActivity page = Jobs.push(Jobs.host(), ReturnGoodsListFragment.class, null);
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.mGoods_List_PtrRecyclerView)).getView();
        Jobs.waitFor("the returns", () -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void addTheWaybillLaterFromTheList() {
        RecyclerView list = returns();
        View row = rowOf(list, "牛肉干");
        assertNotNull(Jobs.findText(row, "退货中"));
        // The seeded return of goods 5002 in order D9004 still lacks a waybill. The supplement
        // page shows its reason and refuses an empty waybill.
        Jobs.click(row, "补填退货信息");
        ViewActivity supplement = Jobs.next();
        assertEquals("与描述不符", Jobs.text(supplement, R.id.mReturnGoodsReason_tv));
        supplement.findViewById(R.id.mReason_confirm).performClick();
        Jobs.waitForToast("运单号不能为空");

        ((EditText) supplement.findViewById(R.id.mReason_danhao)).setText("YT2000000002");
        supplement.findViewById(R.id.mReason_confirm).performClick();
        Jobs.waitFor("sent", supplement::isFinishing);
        // The waybill is saved on that order line. rowOf is called again on each poll because the
        // list reloads and rebinds its rows.
        assertEquals("YT2000000002", line("D9004", "5002").getString("sendThNumber"));
        Jobs.waitFor("the row without the button", () -> Jobs.findText(rowOf(list, "牛肉干"), "补填退货信息") == null);
    }

    @Test
    public void aReturnsDetailShowsItsRefundAndRefreshesAfterTheWaybill() {
        RecyclerView list = returns();
        // The 坚果礼盒 return is complete, and its detail shows a refund of ¥1.28.
        assertNotNull(Jobs.findText(rowOf(list, "坚果礼盒"), "退货完成"));
        Jobs.click(rowOf(list, "坚果礼盒"), "查看详情");
        ViewActivity done = Jobs.next();
        Jobs.waitFor("the refund", () -> "退货完成".equals(Jobs.text(done, R.id.mOrder_state)));
        assertEquals("¥1.28", Jobs.text(done, R.id.mReturn_returnPrice));

        Jobs.click(rowOf(list, "牛肉干"), "查看详情");
        ViewActivity returning = Jobs.next();
        Jobs.waitFor("the return", () -> "退货中".equals(Jobs.text(returning, R.id.mOrder_state)));
        // A return still in progress shows the bottom bar. Its mStatus_pay button opens the same
        // supplement page.
        assertEquals(View.VISIBLE, returning.findViewById(R.id.mOrder_bottom_rel).getVisibility());
        returning.findViewById(R.id.mStatus_pay).performClick();
        ViewActivity supplement = Jobs.next();
        ((EditText) supplement.findViewById(R.id.mReason_danhao)).setText("YT2000000003");
        supplement.findViewById(R.id.mReason_confirm).performClick();
        Jobs.waitFor("sent", supplement::isFinishing);
        // the detail asks again and shows the waybill instead of the button
        Jobs.waitFor("the detail refreshed", () -> returning.findViewById(R.id.mOrder_bottom_rel).getVisibility() == View.GONE);
        assertNotNull(Jobs.findText(returning.getWindow().getDecorView(), "YT2000000003"));
    }
}
