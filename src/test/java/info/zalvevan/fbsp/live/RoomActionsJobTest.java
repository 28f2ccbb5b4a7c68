package info.zalvevan.fbsp.live;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.roominfo.RoomInfoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J5 like, J6 follow and unfollow, J7 share, J11 buyers' comments: what a viewer does in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RoomActionsJobTest {

    @After
    public void leave() {
        FloatWindowManager.getInstance().releaseWindow();
    }

    /**
     * Each like counts in the room for everyone; only the first of the visit says so in the
     * chat.
     */
    @Test
    public void like() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        RoomInfoView room = LiveJobs.room();
        LiveJobs.waitFor("the room's likes", () -> "0".equals(LiveJobs.text(room, R.id.tv_like_count)));

        room.findViewById(R.id.applive_control_like).performClick();
        LiveJobs.waitFor("the count", () -> "1".equals(LiveJobs.text(room, R.id.tv_like_count)));
        room.findViewById(R.id.applive_control_like).performClick();
        LiveJobs.waitFor("the count", () -> "2".equals(LiveJobs.text(room, R.id.tv_like_count)));
        LiveJobs.waitFor("two likes on the host's phone", () -> host.likes == 2);
        LiveJobs.waitFor("the line", () -> LiveJobs.chatShows("观众小张  赞了直播间"));
        long said = host.chat.stream().filter(m -> m.getIntValue("messageType") == 10).count();
        assertEquals(1, said);
        assertEquals("观众小张", host.last(10).getString("nickName"));
    }

    /** Following keeps the room among the viewer's follows and tells the room; unfollowing drops it. */
    @Test
    public void followAndUnfollow() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        RoomInfoView room = LiveJobs.room();

        room.getArchorInfoView().mBtnAttention.performClick();
        LiveJobs.waitForToast("已关注");
        assertEquals(View.VISIBLE, room.getArchorInfoView().mBtnCancelAttention.getVisibility());
        JSONObject follow = StubServer.state().find("follows", "userId", "1101");
        assertEquals("7001", follow.getString("roomId"));
        LiveJobs.waitFor("the room told", () -> host.last(14) != null);
        assertEquals("观众小张", host.last(14).getString("nickName"));

        room.getArchorInfoView().mBtnCancelAttention.performClick();
        LiveJobs.waitForToast("已取消关注");
        assertEquals(View.VISIBLE, room.getArchorInfoView().mBtnAttention.getVisibility());
        assertEquals(null, StubServer.state().find("follows", "userId", "1101"));
    }

    /** A guest who taps follow is sent to log in. */
    @Test
    public void aGuestFollowing() {
        LiveJobs.fresh();
        Phone.host("ali-7001", "1001");
        LiveRoomPlayActivity1 page = LiveJobs.enterFromList("周末零食专场");
        LiveJobs.room().getArchorInfoView().mBtnAttention.performClick();
        assertTrue(LiveJobs.pushed(page).endsWith("LoginFragment"));
        assertEquals(0, StubServer.state().list("follows").stream()
                .filter(f -> "7001".equals(((JSONObject) f).getString("roomId")) && !"1002".equals(((JSONObject) f).getString("userId"))).count());
    }

    /**
     * Copying the room's link gives the viewer's short link to the room; the share is recorded
     * for the show and the room is told once.
     */
    @Test
    public void shareTheLink() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        LiveJobs.waitFor("the short link", () -> !StubServer.state().list("shortUrls").isEmpty());
        LiveJobs.settle(100);

        LiveJobs.room().findViewById(R.id.applive_control_share).performClick();
        LiveJobs.tap("复制链接");
        LiveJobs.waitForToast("直播间链接已成功复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        JSONObject shortUrl = StubServer.state().list("shortUrls").getJSONObject(0);
        assertTrue(link.endsWith("/s/" + shortUrl.getString("code")));
        assertTrue(shortUrl.getString("url").endsWith("/live/index.html?id=7001&recommendId=1101"));

        LiveJobs.waitFor("the share recorded", () -> !StubServer.state().list("liveMessages").isEmpty());
        JSONObject record = StubServer.state().list("liveMessages").getJSONObject(0);
        assertEquals(9001, record.getIntValue("playCountId"));
        assertEquals(2, record.getIntValue("type"));
        assertEquals("1101", record.getString("userId"));
        LiveJobs.waitFor("the room told", () -> host.last(11) != null);
        assertNotNull(host.last(11));
    }

    /** The room's buyers' comments: the button counts the viewer's, the list shows them with the total. */
    @Test
    public void buyersComments() {
        LiveJobs.login("viewer01", "view1234");
        Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        RoomInfoView room = LiveJobs.room();
        LiveJobs.waitFor("the count", () -> "1".equals(LiveJobs.text(room, R.id.mLive_User_Comment_mun)));

        room.findViewById(R.id.mLive_User_Comment).performClick();
        LiveJobs.waitFor("the comments", () -> LiveJobs.inDialogOrNull("买家评价(1)") != null);
        assertNotNull(LiveJobs.inDialogOrNull("直播间买的坚果，和主播说的一样"));
    }
}
