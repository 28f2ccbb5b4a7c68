/*
 * Checks the commission pages as store01; user 1002 is the record the withdrawal test edits on
 * StubServer. overviewAndWithdrawal reads the totals and switches to the withdrawable tab. While
 * no card is bound, the withdrawal sends the user to bind one. Once the card status is set to 3,
 * everything is withdrawn and the amount moves to in progress. commissionOrdersOfOneType opens the
 * customer orders from the overview and counts their rows.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mycustomer.MyCommisionOrderFragment;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commission overview, a withdrawal, and the commission orders. */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest {

    @Before
    public void setUp() {
        Jobs.login("store01", "store1234");
    }

    @Test
    public void overviewAndWithdrawal() {
        ViewActivity page = Jobs.push(MyCommisionFragment.class, null);
        Jobs.settle();
        // All earnings but the lost one: 12.80 + 3.99 + 5.00 + 6.80; customers 12.80 + 6.80.
        assertEquals("累计收益：¥28.59", Jobs.text(page, R.id.tv_all_2));
        assertEquals("¥19.60", Jobs.text(page, R.id.tv_commision_price_1));

        page.findViewById(R.id.tv_ketixian).performClick();
        Jobs.settle();
        assertEquals("全部提现：¥16.79", Jobs.text(page, R.id.tv_all_tixian));

        // No bank card yet: the page offers to bind one.
        page.findViewById(R.id.tv_all_tixian).performClick();
        Jobs.settle();
        // The dialog shown while no card is bound; its 去绑定 button pushes BindBankCardFragment from
        // the commission page.
        Jobs.tapInDialog("去绑定");
        ViewActivity bind = Jobs.open(page);
        assertTrue(Jobs.fragment(bind) instanceof BindBankCardFragment);
        Jobs.settle();

        // Marking the card bound directly in the server state lets the same button withdraw on its
        // next tap.
        StubServer.state().user("1002").put("bankCardBindStatus", 3);
        page.findViewById(R.id.tv_all_tixian).performClick();
        Jobs.waitForToast("提现成功");
        Jobs.settle();
        assertEquals("全部提现：¥0.00", Jobs.text(page, R.id.tv_all_tixian));
        // Withdrawn this month: no second withdrawal.
        assertTrue(!page.findViewById(R.id.tv_all_tixian).isEnabled());

        page.findViewById(R.id.tv_yitixian).performClick();
        Jobs.settle();
        // The totals add up: 5.00 withdrawn + 16.79 being withdrawn + 6.80 only earned = 28.59 in
        // all.
        assertEquals("已提现：¥5.00", Jobs.text(page, R.id.tv_all_3));
        assertEquals("提现中：¥16.79", Jobs.text(page, R.id.tv_all_4));
    }

    @Test
    public void commissionOrdersOfOneType() {
        ViewActivity page = Jobs.push(MyCommisionFragment.class, null);
        Jobs.settle();
        page.findViewById(R.id.tv_order_customer).performClick();
        ViewActivity orders = Jobs.open(page);
        Jobs.settle();
        RecyclerView list = ((PtrRecyclerView) orders.findViewById(R.id.rcv_my_commision)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Idled again after layout so that updates posted to the main looper are applied before
        // the rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Customer orders among all earnings: the withdrawable one and the earned one, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> first = Jobs.texts(list.findViewHolderForAdapterPosition(0).itemView);
        // first.toString() is the failure message, listing the row's texts.
        assertTrue(first.toString(), first.contains("+6.80") && first.contains("收益"));
    }
}
