/*
 * Robolectric tests that drive the sent-notification list page and its compose page against the
 * stub server, logged in as partner01 before each test. Each test opens UserPushFragment or
 * PushMessageFragment through Jobs.push, acts on the views, and then checks two things: what the
 * page shows (rows, counters, toasts) and what the stub server stored in its "messages" list. The
 * list helper is called again after every reload, so the RecyclerView is laid out afresh and
 * holders exist for the positions being asserted.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My sent notifications, and sending one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Before
    public void setUp() {
        // The senderId "1001" asserts below and the seeded message depend on this account's stub
        // data.
        Jobs.login("partner01", "pass1234");
    }

    private static RecyclerView list(ViewActivity page) {
        // Measuring and laying out at a fixed 1080x1920 makes the rows get bound, so
        // findViewHolderForAdapterPosition has holders to return for the top positions.
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_user_push)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The rows' bindings run once posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void sendANotificationAndSeeItWaitForReview() {
        ViewActivity page = Jobs.push(UserPushFragment.class, null);
        Jobs.settle();
        // The seeded sent notification, refused in review.
        assertEquals(1, list(page).getAdapter().getItemCount());
        assertNotNull(Jobs.find(list(page), "审核未通过"));
        assertNotNull(Jobs.find(list(page), "partner01 1"));

        page.findViewById(R.id.btn_push_start).performClick();
        ViewActivity push = Jobs.open(page);
        EditText text = push.findViewById(R.id.et_add_message);
        text.setText("周末新品到店");
        // The counter is typed length over the 100 limit; the six characters of the text give
        // "6/100".
        assertEquals("6/100", Jobs.text(push, R.id.mFeedback_size_tv));
        push.findViewById(R.id.btn_commit).performClick();
        Jobs.waitForToast("推送成功");
        // A finishing compose page means it closed itself after the send succeeded.
        assertTrue(push.isFinishing());

        // Back on the list, it reloads: the new one first, waiting for review.
        Jobs.settle();
        // Two rows: the seeded refused message plus the one just sent.
        assertEquals(2, list(page).getAdapter().getItemCount());
        List<String> first = Jobs.texts(list(page).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toString(), first.contains("partner01 1") && first.contains("待审核"));
        // The stub appends new messages, so the last entry is the one this test sent; "1001" is
        // the logged-in partner's id.
        List<JSONObject> messages = StubServer.state().list("messages").toJavaList(JSONObject.class);
        JSONObject sent = messages.get(messages.size() - 1);
        assertEquals("周末新品到店", sent.getString("content"));
        assertEquals("1001", sent.getString("senderId"));
    }

    @Test
    public void aNotificationSentAfterLoadingMoreShowsFirst() {
        // 20 older sent notifications: with the seeded one, a page of 20 and a page of 1.
        for (int i = 0; i < 20; i++) {
            // Ids 9900 to 9919 with senderId 1001, so all twenty count as partner01's sent
            // messages; sendTime rises with i so each row has its own time.
            JSONObject message = new JSONObject();
            message.put("id", 9900 + i);
            message.put("type", 2);
            message.put("title", "旧通知" + i);
            message.put("content", "旧通知");
            message.put("sendTime", 1600000000000L + i);
            message.put("status", 2);
            message.put("senderId", "1001");
            StubServer.state().list("messages").add(message);
        }
        ViewActivity page = Jobs.push(UserPushFragment.class, null);
        Jobs.settle();
        // Only the first page of 20 out of 21 messages is shown so far.
        assertEquals(20, list(page).getAdapter().getItemCount());
        List<String> inserted = new ArrayList<>();
        // Each insert is recorded as "start+count", which lets the test tell an append at the end
        // apart from a whole reload; notifyDataSetChanged calls onChanged, not this method, and
        // would record nothing.
        list(page).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // The second page comes in under the first, as new rows.
        Jobs.pullUp((PtrRecyclerView) page.findViewById(R.id.rcv_user_push));
        Jobs.settle();
        // One insert of one row at position 20, directly below the first page.
        assertEquals("[20+1]", inserted.toString());
        assertEquals(21, list(page).getAdapter().getItemCount());

        page.findViewById(R.id.btn_push_start).performClick();
        ViewActivity push = Jobs.open(page);
        ((EditText) push.findViewById(R.id.et_add_message)).setText("周末新品到店");
        push.findViewById(R.id.btn_commit).performClick();
        Jobs.waitForToast("推送成功");
        // Back on the list, it starts again from the first page: the new one first, no row twice.
        Jobs.settle();
        // 22 messages now exist, yet only 20 rows show: the list restarted from page one rather
        // than appending, so no row appears twice.
        assertEquals(20, list(page).getAdapter().getItemCount());
        List<String> first = Jobs.texts(list(page).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toString(), first.contains("待审核"));
    }

    @Test
    public void deleteASentNotification() {
        ViewActivity page = Jobs.push(UserPushFragment.class, null);
        Jobs.settle();
        // Deletes the only row, the seeded message whose id is checked below.
        list(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_push_delete).performClick();
        Jobs.waitForToast("删除成功");
        assertEquals(0, list(page).getAdapter().getItemCount());
        // The stub server no longer holds the deleted message.
        assertEquals(null, StubServer.state().find("messages", "id", 9206));
    }

    @Test
    public void textOver100CharactersIsCutAndAnEmptyOneRefused() {
        // The compose page is opened on its own, without the list behind it.
        ViewActivity push = Jobs.push(PushMessageFragment.class, null);
        EditText text = push.findViewById(R.id.et_add_message);
        StringBuilder hundred = new StringBuilder();
        for (int i = 0; i < 100; i++)
            hundred.append('字');
        text.setText(hundred);
        // One hundred characters fill the limit exactly.
        assertEquals("100/100", Jobs.text(push, R.id.mFeedback_size_tv));
        // The 101st character, typed at the end, is taken out again.
        text.setSelection(100);
        // Inserting at index 100 is typing at the end; the page answers with the over-limit toast
        // and puts back the 100-character text.
        text.getText().insert(100, "多");
        Jobs.waitForToast("你输入的字数已经超过了限制！");
        assertEquals(hundred.toString(), text.getText().toString());

        // Whitespace only counts as empty, so the send is refused and the page stays open.
        text.setText("   ");
        push.findViewById(R.id.btn_commit).performClick();
        Jobs.waitForToast("推送内容不能为空");
        assertFalse(push.isFinishing());
    }
}
