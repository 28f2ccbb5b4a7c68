/*
 * Robolectric tests drive the live room page as a logged-in viewer or as a guest against a stub
 * server, with a Phone acting as the host's device in the same room. Each test logs in or starts
 * fresh through LiveJobs, puts the host on air, enters the room from the list and then checks
 * three places: the views on the page, the stub server's stored state and what the host's Phone
 * received. FloatWindowManager is one shared instance reached through getInstance, so the
 * after-step releases its window and turns the overlay permission off again before the next test.
 */
package info.zalvevan.fbsp.live;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.roominfo.RoomInfoView;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;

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

/** Like, follow and unfollow, share, buyers' comments: what a viewer does in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RoomActionsJobTest {

    /**
     * Runs after every test, including those that never open a floating window.
     */
    @After
    public void leave() {
        FloatWindowManager.getInstance().releaseWindow();
        // Puts back the overlay permission floatingPlayer grants, so no other test closes a room
        // into a floating window.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * A viewer who may draw over other apps closes the room while it plays: the room goes on
     * in the floating window; tapping the window brings the same room back on its page.
     */
    @Test
    public void floatingPlayer() {
        // The viewer who logs in here is user 1101 on the stub server, as the follow and share
        // assertions below show.
        LiveJobs.login("viewer01", "view1234");
        // The host has to be on air before the viewer enters; an empty room shows an off-air
        // notice instead of playing.
        Phone.host("ali-7001", "1001");
        // With overlay permission, closing the page moves the room into a floating window rather
        // than ending it.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        LiveRoomPlayActivity1 page = LiveJobs.enterFromList("周末零食专场");
        // Kept so the test can later prove that the floating window and the reopened page show
        // this same LiveRoomView instance.
        LiveRoomView kept = LiveJobs.roomView();
        // Back is pressed only once the room plays, the case this test covers.
        LiveJobs.waitFor("the room playing", () -> kept.isLiveMic);
        // Back is delivered through onKeyDown, the page's own handling path, instead of finishing
        // the activity directly.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Robolectric only records started services, so the test builds FloatWindowService from
        // the recorded intent and runs its start command itself.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        org.robolectric.Robolectric.buildService(info.zalvevan.fbsp.live.floatView.FloatWindowService.class, started).create().startCommand(0, 1);
        FloatWindowManager manager = FloatWindowManager.getInstance();
        assertTrue(manager.isWindowShow());
        // Checks the manager's window view against the windows LiveJobs reports as added.
        View window = (View) LiveJobs.field(manager, "floatWindowView");
        assertTrue(LiveJobs.windows().contains(window));
        // The window plays the very view kept before closing.
        assertEquals(kept, manager.getLiveRoomView());

        // a tap on the video (below the window's 返回直播间 bar)
        float x = window.getWidth() / 2f, y = window.getHeight() - 5;
        // A press and a release 50 ms apart at the same point, 5 pixels above the bottom edge:
        // with a window 300 high that is y = 295, on the video and away from the bar at the top.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        LiveJobs.settle(50);
        // The tap hides the floating window.
        assertTrue(!manager.isWindowShow());
        // The room page class opens again from the finished page.
        LiveRoomPlayActivity1 back = LiveJobs.opened(page, LiveRoomPlayActivity1.class);
        assertEquals(kept, LiveJobs.roomView());
        assertTrue(LiveJobs.find(back.getWindow().getDecorView(), "周末零食专场") != null);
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
        // Waiting for 0 first means the 1 and 2 below can only come from the clicks.
        LiveJobs.waitFor("the room's likes", () -> "0".equals(LiveJobs.text(room, R.id.tv_like_count)));

        room.findViewById(R.id.applive_control_like).performClick();
        // Each click raises the shown count by one: 0, then 1, then 2.
        LiveJobs.waitFor("the count", () -> "1".equals(LiveJobs.text(room, R.id.tv_like_count)));
        room.findViewById(R.id.applive_control_like).performClick();
        LiveJobs.waitFor("the count", () -> "2".equals(LiveJobs.text(room, R.id.tv_like_count)));
        // The host's phone sums like counts, so 2 means both likes reached the room.
        LiveJobs.waitFor("two likes on the host's phone", () -> host.likes == 2);
        LiveJobs.waitFor("the line", () -> LiveJobs.chatShows("观众小张  赞了直播间"));
        // Two likes but a single like-type chat message: only the first like of the visit is
        // announced.
        long said = host.chat.stream().filter(m -> m.getIntValue("messageType") == LiveConstants.ALIVC_MESSAGE_TYPE_LIKE).count();
        assertEquals(1, said);
        assertEquals("观众小张", host.last(LiveConstants.ALIVC_MESSAGE_TYPE_LIKE).getString("nickName"));
    }

    /** Following keeps the room among the viewer's follows and tells the room; unfollowing drops it. */
    @Test
    public void followAndUnfollow() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        RoomInfoView room = LiveJobs.room();

        // Following swaps the follow button for the cancel button.
        room.getArchorInfoView().mBtnAttention.performClick();
        LiveJobs.waitForToast("已关注");
        assertEquals(View.VISIBLE, room.getArchorInfoView().mBtnCancelAttention.getVisibility());
        // The stub server now keeps a follow by user 1101 of room 7001, the server id of the room
        // whose client room is ali-7001.
        JSONObject follow = StubServer.state().find("follows", "userId", "1101");
        assertEquals("7001", follow.getString("roomId"));
        // The host receives an ATTENTION chat message carrying the viewer's nickname.
        LiveJobs.waitFor("the room told", () -> host.last(LiveConstants.ATTENTION) != null);
        assertEquals("观众小张", host.last(LiveConstants.ATTENTION).getString("nickName"));

        room.getArchorInfoView().mBtnCancelAttention.performClick();
        LiveJobs.waitForToast("已取消关注");
        assertEquals(View.VISIBLE, room.getArchorInfoView().mBtnAttention.getVisibility());
        // Unfollowing deletes the stored follow, so find returns null.
        assertEquals(null, StubServer.state().find("follows", "userId", "1101"));
    }

    /** A guest who taps follow is sent to log in. */
    @Test
    public void aGuestFollowing() {
        // Starts with no user logged in, so the viewer is a guest.
        LiveJobs.fresh();
        Phone.host("ali-7001", "1001");
        LiveRoomPlayActivity1 page = LiveJobs.enterFromList("周末零食专场");
        LiveJobs.room().getArchorInfoView().mBtnAttention.performClick();
        // Instead of following, the page pushes the login fragment.
        assertTrue(LiveJobs.pushed(page).endsWith("LoginFragment"));
        // Follows of room 7001 by user 1002 are left out of the count; any other follow of that
        // room would mean the guest's tap reached the server.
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
        // The short link is created on entering; sharing waits for it so the clipboard receives
        // the short form.
        LiveJobs.waitFor("the short link", () -> !StubServer.state().list("shortUrls").isEmpty());
        LiveJobs.settle(100);

        LiveJobs.room().findViewById(R.id.applive_control_share).performClick();
        LiveJobs.tap("复制链接");
        LiveJobs.waitForToast("直播间链接已成功复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the app's clipboard.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        JSONObject shortUrl = StubServer.state().list("shortUrls").getJSONObject(0);
        // The link ends with /s/ plus the code of the first stored short URL.
        assertTrue(link.endsWith("/s/" + shortUrl.getString("code")));
        // That short URL leads to the room page with id 7001 and the viewer 1101 as recommendId.
        assertTrue(shortUrl.getString("url").endsWith("/live/index.html?id=7001&recommendId=1101"));

        LiveJobs.waitFor("the share recorded", () -> !StubServer.state().list("liveMessages").isEmpty());
        JSONObject record = StubServer.state().list("liveMessages").getJSONObject(0);
        // The share is stored for play count 9001 as a live message of type 2, by user 1101.
        assertEquals(9001, record.getIntValue("playCountId"));
        assertEquals(2, record.getIntValue("type"));
        assertEquals("1101", record.getString("userId"));
        // The host's phone also gets a SHARE_LIVE_ROOM chat message.
        LiveJobs.waitFor("the room told", () -> host.last(LiveConstants.SHARE_LIVE_ROOM) != null);
        assertNotNull(host.last(LiveConstants.SHARE_LIVE_ROOM));
    }

    /** The room's buyers' comments: the button counts the viewer's, the list shows them with the total. */
    @Test
    public void buyersComments() {
        LiveJobs.login("viewer01", "view1234");
        // the viewer bought in the room before and commented the goods
        JSONObject order = JSONObject.parseObject("{\"ordersNo\": \"L9103\", \"userId\": \"1101\", \"orderState\": 33, \"isLiveOrder\": 1,"
                + " \"liveId\": \"7001\", \"commentComplete\": 1, \"orderRealePrice\": 12800, \"orderGoodsVos\": [{\"goodsSerial\": \"5001\","
                + " \"goodsName\": \"坚果礼盒\", \"ordersNo\": \"L9103\"}]}");
        // Stored before entering so the room can load it: a live order of room 7001 by user 1101
        // whose goods 5001 are marked as commented.
        StubServer.state().list("orders").add(order);
        JSONObject comment = JSONObject.parseObject("{\"id\": \"8201\", \"goodsId\": \"5001\", \"userId\": \"1101\", \"nickName\": \"观众小张\","
                + " \"content\": \"直播间买的坚果，和主播说的一样\", \"goodGrade\": 5, \"createAt\": \"2023-11-26 20:00:00\", \"imageList\": [],"
                + " \"ordersNo\": \"L9103\"}");
        // The comment ties to the order through ordersNo and to the goods through goodsId 5001,
        // the order's goodsSerial.
        StubServer.state().list("comments").add(comment);
        Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");
        RoomInfoView room = LiveJobs.room();
        // The comments button counts the viewer's one comment.
        LiveJobs.waitFor("the count", () -> "1".equals(LiveJobs.text(room, R.id.mLive_User_Comment_mun)));

        room.findViewById(R.id.mLive_User_Comment).performClick();
        // The dialog heading carries the total in brackets, 1 here for the one stored comment.
        LiveJobs.waitFor("the comments", () -> LiveJobs.inDialogOrNull("买家评价(1)") != null);
        // The comment's text is listed in the same dialog.
        assertNotNull(LiveJobs.inDialogOrNull("直播间买的坚果，和主播说的一样"));
    }
}
