/*
 * Drives the message center in Robolectric against the stub server: each test logs in, or resets
 * to a guest, opens the center and checks the list that a category page shows. The center is
 * reached either from the home page's message icon or by building it directly. rows settles
 * pending work, then measures and lays out the pull-to-refresh list so that view holders exist
 * before row reads their texts. The partner test seeds its messages into the stub state before the
 * center opens, so the selected-goods page loads them and pages through them.
 */
package info.zalvevan.fbsp.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.mine.minemessage.Jobs;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message center and the messages of each category; a guest is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Settles first so the adapter holds the loaded data. Without the explicit measure and layout,
     * no holders are attached and findViewHolderForAdapterPosition returns null. The 100000-pixel
     * height gives room for a long page, so rows far down, such as position 20, are bound too.
     */
    private static RecyclerView rows(ViewActivity page) {
        Jobs.settle();
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_user_promotion)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * The position must have been laid out by rows; otherwise the holder lookup yields null and
     * this throws.
     */
    private static List<String> row(RecyclerView list, int position) {
        return Jobs.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the message center from the home page's message icon. */
    private static Activity center() {
        // setup() takes the activity through create, start and resume; settle lets its startup
        // work finish before the icon is tapped.
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        Jobs.settle();
        main.findViewById(R.id.mHome_News1).performClick();
        return StartFlow.next(MessageCenterActivity.class);
    }

    @Test
    public void aPartnerReadsItsLogisticsAndTheSelectedGoodsPageByPage() {
        Jobs.login("partner01", "pass1234");
        // Twenty type-1 messages with ids 9900 to 9919, whose sendTime rises with i, so 好物0 is the
        // oldest. They must be added before center() so the page's load sees them.
        for (int i = 0; i < 20; i++) {
            JSONObject message = new JSONObject();
            message.put("id", 9900 + i);
            message.put("type", 1);
            message.put("title", "好物" + i);
            message.put("sendTime", 1600000000000L + i);
            message.put("status", 2);
            StubServer.state().list("messages").add(message);
        }
        Activity center = center();
        assertEquals(View.VISIBLE, center.findViewById(R.id.mMessage_spread).getVisibility());

        // Logistics: only the user's own shipment.
        center.findViewById(R.id.mMessage_logistics).performClick();
        RecyclerView logistics = rows(Jobs.open(center));
        assertEquals(1, logistics.getAdapter().getItemCount());
        assertTrue(row(logistics, 0).toString(), row(logistics, 0).contains("订单D90001已由顺丰发出。"));

        // Selected goods, newest first; the next page is added under the first.
        center.findViewById(R.id.mMessage_quality).performClick();
        ViewActivity quality = Jobs.open(center);
        RecyclerView goods = rows(quality);
        // The first page stops at 20 rows. Newest first, it holds 新品上架 and 好物19 down to 好物1, which
        // leaves 好物0 for the next page.
        assertEquals(20, goods.getAdapter().getItemCount());
        assertTrue(row(goods, 0).toString(), row(goods, 0).contains("新品上架"));
        PtrView ptr = quality.findViewById(R.id.rcv_user_promotion);
        // After the pull-up, rows is called again to settle the new load and lay out the added
        // row, which lands at position 20.
        Jobs.pullUp(ptr);
        goods = rows(quality);
        assertEquals(21, goods.getAdapter().getItemCount());
        assertTrue(row(goods, 20).toString(), row(goods, 20).contains("好物0"));
    }

    @Test
    public void aCustomerSeesNoPromotionEntryAndTheSystemNotices() {
        Jobs.login("user01", "user1234");
        Activity center = center();
        // A customer gets GONE where the partner got VISIBLE.
        assertEquals(View.GONE, center.findViewById(R.id.mMessage_spread).getVisibility());
        center.findViewById(R.id.mMessage_system).performClick();
        RecyclerView notices = rows(Jobs.open(center));
        assertEquals(1, notices.getAdapter().getItemCount());
        assertTrue(row(notices, 0).toString(), row(notices, 0).contains("系统升级通知"));
    }

    @Test
    public void aGuestIsSentToLogin() {
        StubServer.reset();
        // Built directly with no login and no tap: the first page the guest's center starts must
        // host the login fragment.
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertTrue(Jobs.fragment(Jobs.open(center)) instanceof LoginFragment);
    }
}
