package info.zalvevan.fbsp.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.mian.LiveMainHomeFragment;
import info.zalvevan.fbsp.live.roominfo.RoomInfoView;
import info.zalvevan.fbsp.main.FbspActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Entering a room from the room list and watching it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WatchRoomJobTest {

    @After
    public void leave() {
        FloatWindowManager.getInstance().releaseWindow();
    }

    /**
     * A viewer taps the room on air: the room page shows its title, the viewer count the server
     * keeps (one more), the follow button, its introduction and notice and its goods count, and the
     * host's phone is told that the viewer came in, and left when the viewer closes the room.
     */
    @Test
    public void watchARoom() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveMainHomeFragment home = LiveJobs.liveTab(main);
        LiveJobs.tapRoom(list(home), "周末零食专场");
        LiveRoomPlayActivity1 page = LiveJobs.opened(main, LiveRoomPlayActivity1.class);

        RoomInfoView room = roomView();
        LiveJobs.waitFor("the room's viewers", () -> "129".equals(room.getArchorInfoView().mTvViewerCount.getText().toString()));
        // The viewer count may come from the join's own room request; the title comes with the
        // room's information.
        LiveJobs.waitFor("the room's title", () -> LiveJobs.find(page.getWindow().getDecorView(), "周末零食专场") != null);
        assertEquals(View.VISIBLE, room.getArchorInfoView().mBtnAttention.getVisibility());
        assertNotNull(LiveJobs.find(room, "每周末的零食专场"));
        assertNotNull(LiveJobs.find(room, "今晚八点抽奖"));
        LiveJobs.waitFor("the room's goods count", () -> "2".equals(room.getControlView().getTvCount().getText().toString()));
        assertEquals(129, StubServer.state().find("liveRooms", "id", "7001").getIntValue("playTimes"));

        LiveJobs.waitFor("the host told", () -> !host.notices.isEmpty());
        JSONObject came = host.notices.get(0);
        assertEquals(4, came.getIntValue("msgType"));
        assertEquals("1", came.getString("action"));
        assertEquals("观众小张", came.getString("userName"));

        page.findViewById(R.id.live_close).performClick();
        LiveJobs.waitFor("the host told of the leave", () -> host.notices.size() == 2);
        assertEquals("0", host.notices.get(1).getString("action"));
        assertEquals("观众小张", host.notices.get(1).getString("userName"));
    }

    /** A room whose host is not on air tells the viewer so. */
    @Test
    public void aRoomOffAir() {
        LiveJobs.login("viewer01", "view1234");
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.tapRoom(list(LiveJobs.liveTab(main)), "周末零食专场");
        LiveRoomPlayActivity1 page = LiveJobs.opened(main, LiveRoomPlayActivity1.class);
        LiveJobs.waitFor("the off-air notice", () -> LiveJobs.inDialogOrNull("房间暂未开播，请观看其他房间") != null);
    }

    /** A private room asks a guest to log in, and a viewer for its password. */
    @Test
    public void aPrivateRoom() {
        LiveJobs.fresh();
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        RecyclerView rooms = list(LiveJobs.liveTab(main));
        LiveJobs.tapRoom(rooms, "会员专享茶会");
        assertTrue(LiveJobs.pushed(main).contains("LoginFragment"));

        LiveJobs.login("viewer01", "view1234");
        LiveJobs.tapRoom(rooms, "会员专享茶会");
        android.widget.EditText password = LiveJobs.inDialogOf(android.widget.EditText.class);
        password.setText("1234");
        LiveJobs.inDialog("确定").performClick();
        LiveJobs.waitForToast("您输入的密码有误");
        LiveJobs.tapRoom(rooms, "会员专享茶会");
        LiveJobs.inDialogOf(android.widget.EditText.class).setText("8888");
        LiveJobs.inDialog("确定").performClick();
        LiveJobs.waitFor("the room page", () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LiveRoomPlayActivity1.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("您输入的密码有误"));
    }

    static RecyclerView list(LiveMainHomeFragment home) {
        return LiveJobs.hotList(home);
    }

    /** The room's info view on the room page (null until the room is entered). */
    static RoomInfoView roomView() {
        LiveRoomView view = FloatWindowManager.getInstance().getLiveRoomView();
        return view == null ? null : view.alivcRoomInfoView;
    }
}
