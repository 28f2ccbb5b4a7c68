package info.zalvevan.fbsp.mine.classroom;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.order.Jobs;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The partner classroom: the courses with their states, opened at the first course
 * not over, and subscribing to courses one after the other.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {
    private PartnerClassroomActivity page;

    @After
    public void guestAgain() {
        Jobs.guest();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        Jobs.login("partner01", "pass1234");
        // as the Mine tab starts it
        page = Robolectric.buildActivity(PartnerClassroomActivity.class).setup().get();
        Jobs.waitFor("the courses", () -> card(3) != null);
    }

    /** The card of the course at that place. */
    private View card(int position) {
        ViewGroup pager = page.findViewById(R.id.mPartner_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag()))
                return pager.getChildAt(i);
        return null;
    }

    private String state(int position) {
        return ((TextView) card(position).findViewById(R.id.mPartner_item_state)).getText().toString();
    }

    @Test
    public void coursesByStateOpenedAtTheFirstNotOver() {
        assertEquals(1, ((ViewPager) page.findViewById(R.id.mPartner_viewpager)).getCurrentItem());
        assertEquals("已结束", state(0));
        assertEquals("去看直播", state(1));
        assertEquals("订阅课程", state(2));
    }

    @Test
    public void subscribeToTwoCourses() {
        card(2).findViewById(R.id.mPartner_item_state).performClick();
        Jobs.waitForToast("课程订阅成功");
        Jobs.waitFor("shown subscribed", () -> card(2) != null && "已订阅".equals(state(2)));
        assertEquals(1, StubServer.state().list("courseSubscriptions").size());

        // the cards are built again after a subscription: the next one still subscribes
        card(3).findViewById(R.id.mPartner_item_state).performClick();
        Jobs.waitFor("the second subscription", () -> StubServer.state().list("courseSubscriptions").size() == 2);
        Jobs.waitFor("shown subscribed", () -> card(3) != null && "已订阅".equals(state(3)));
    }
}
