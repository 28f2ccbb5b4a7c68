/*
 * Robolectric tests of MySubFragment, the list of live rooms the logged-in user follows. Each test
 * resets the stub server and logs in as store01 before it runs, and returns to a guest after it.
 * Pages are pushed from a plain host activity. The tests wait on the main looper until rows
 * appear, and call StartFlow.settle after the first rows show up so that every pending room load
 * has been answered.
 */
package info.zalvevan.fbsp.mine.mysubscription;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.LiveJobs;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.order.Jobs;
import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * My subscriptions: the live rooms the user follows, and unfollowing one.
 */
@RunWith(RobolectricTestRunner.class)
public class SubJobsTest {
    /**
     * Grants go back to the client type, the user info is cleared and the live token is reset, so
     * the next test starts as a guest.
     */
    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        // Reset comes before login so the seeded follow of room 7001 is present.
        StubServer.reset();
        // store01 follows room 7001
        Jobs.login("store01", "store1234");
    }

    @Test
    public void followedRoomsAndUnfollowingOne() {
        StartFlow.countRequests();
        ViewActivity page = Jobs.push(Jobs.host(), MySubFragment.class, null);
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_sub)).getView();
        // waitFor advances the main looper in 20 ms steps for up to 60 s until one room row is
        // attached.
        Jobs.waitFor("the rooms", () -> list.getChildCount() == 1);
        // the page loads the rooms twice (at creation and as a refresh): a late answer must not
        // bring the room back after unfollowing, so all loads are answered first
        StartFlow.settle();
        assertNotNull(Jobs.findText(list.getChildAt(0), "周末零食专场"));
        assertNotNull(Jobs.findText(list.getChildAt(0), "直播中"));

        list.getChildAt(0).findViewById(R.id.iv_sub_more).performClick();
        Jobs.clickDialog("取消关注");
        // The unfollow must reach the server, leaving no follows, and also empty the adapter.
        Jobs.waitFor("unfollowed", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(StubServer.state().list("follows").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theLiveBadgeAfterScrollingBack() {
        // 20 resting rooms followed before 7001, which stays on top (newest follow first)
        List<Object> follows = StubServer.state().list("follows");
        // The first follow (room 7001) is taken out and appended again after the 20 added rooms,
        // whose ids run from 7810 to 7829.
        Object live = follows.remove(0);
        for (int i = 0; i < 20; i++)
            LiveJobs.addRoom("78" + (10 + i), "休息室" + i, 0, "1002");
        follows.add(live);
        StartFlow.countRequests();
        ViewActivity page = Jobs.push(Jobs.host(), MySubFragment.class, null);
        RecyclerView list = ((PtrRecyclerView) page.findViewById(R.id.rcv_sub)).getView();
        Jobs.waitFor("the rooms", () -> list.getChildCount() > 0);
        StartFlow.settle();
        // The top row's badge padding is recorded before scrolling, to compare with the rebound
        // row later.
        int padding = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live)).getPaddingLeft();
        // Scrolling a quarter height at a time down to position 15 or more moves the top row out
        // of view, so its holder can be reused for a resting room.
        Jobs.waitFor("the resting rooms", () -> {
            list.scrollBy(0, list.getHeight() / 4);
            return ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() >= 15;
        });
        // Scrolling back until the list cannot scroll up rebinds position 0. Its badge must show
        // the live text and the same padding again.
        Jobs.waitFor("the top again", () -> {
            list.scrollBy(0, -list.getHeight() / 4);
            return !list.canScrollVertically(-1);
        });
        TextView badge = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live);
        assertEquals("直播中", badge.getText().toString());
        assertEquals(padding, badge.getPaddingLeft());
    }
}
