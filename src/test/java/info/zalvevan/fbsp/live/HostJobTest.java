package info.zalvevan.fbsp.live;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.LiveEndFragment;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.main.StartFlow;
import info.zalvevan.fbsp.utils.PermissionsUtils;

import io.cess.core.ViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 start a broadcast, J15 introduction and notice, J17 a buy link and muting a viewer, J18 the muted list, J21 end the broadcast: what a host does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HostJobTest {

    /**
     * The host starts from the 直播 tab: the room page shows the host's room before going on air;
     * starting puts the room on air for a new show that viewers can enter; leaving asks first, then
     * the show's figures show (one viewer at most, no goods sold).
     */
    @Test
    public void startAndEndAShow() {
        LiveRoomPushActivity push = onAir();
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        String playId = room.getString("historyPlayId");
        Phone viewer = Phone.viewer("ali-7003", "1101").login("viewer01", "view1234");
        JSONObject join = new JSONObject();
        join.put("roomId", "ali-7003");
        join.put("userName", "观众小张");
        join.put("action", 1);
        viewer.call("live/userLive/joinRoom", join);

        push.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LiveJobs.inDialog("确定退出直播间?");
        LiveJobs.inDialog("确定").performClick();
        ViewActivity end = LiveJobs.open(push);
        assertEquals(LiveEndFragment.class, LiveJobs.fragment(end).getClass());
        assertEquals(Integer.valueOf(playId), io.cess.core.Nav.getNav(end).getArgs()[0]);
        View window = end.getWindow().getDecorView();
        LiveJobs.waitFor("the show's figures", () -> StartFlow.visibleTexts(window).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d:\\d\\d")));
        List<String> texts = StartFlow.visibleTexts(window);
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("0"));
        assertTrue(push.isFinishing());
    }

    /**
     * The host taps a viewer's chat line and mutes the viewer, who is told; the muted list shows
     * the viewer until the host lets them speak again, which the viewer is told too.
     */
    @Test
    public void muteAndAllowAViewer() {
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        NormalMessage line = new NormalMessage();
        line.setUser_id("1101");
        line.setNickName("观众小张");
        line.setContent("主播好");
        viewer.say(line);
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the line", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "主播好") != null);
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "主播好").performClick();
        LiveJobs.tap("将该用户禁言");
        LiveJobs.waitForToast("观众小张已被禁言");
        assertEquals("7003", StubServer.state().find("liveMutes", "userId", "1101").getString("roomId"));
        LiveJobs.waitFor("the viewer told", () -> viewer.last(3) != null);

        push.findViewById(R.id.layout_jinyan_info).performClick();
        LiveJobs.rowOf("观众小张").findViewById(R.id.live_host_cancel_jinyan).performClick();
        LiveJobs.waitFor("allowed", () -> StubServer.state().find("liveMutes", "userId", "1101") == null);
        LiveJobs.waitFor("the viewer told", () -> viewer.last(4) != null);
        assertEquals("1101", viewer.last(4).getString("user_id"));
    }

    /**
     * The host sends a viewer who asks a link to one of the room's goods: the viewer alone is sent
     * the goods and who sent it.
     */
    @Test
    public void sendABuyLink() {
        LiveRoomPushActivity push = onAir();
        Phone viewer = Phone.viewer("ali-7003", "1101");
        NormalMessage line = new NormalMessage();
        line.setUser_id("1101");
        line.setNickName("观众小张");
        line.setContent("红茶怎么买");
        viewer.say(line);
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the line", () -> LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "红茶怎么买") != null);
        LiveJobs.findContaining(host.alivcRoomInfoView.getCommentListView(), "红茶怎么买").performClick();
        LiveJobs.tap("发送购物链接");
        LiveJobs.rowOf("红茶").findViewById(R.id.live_host_choose_goods).performClick();
        tapInWindows(R.id.live_host_send_link);
        tapInWindows(R.id.live_room_buy_sure);

        LiveJobs.waitFor("the viewer's link", () -> viewer.last(2) != null);
        JSONObject link = viewer.last(2);
        assertEquals("5003", link.getString("goodsId"));
        assertEquals("1101", link.getString("user_id"));
        assertEquals("1102", link.getString("toUserId"));
    }

    /** Taps the view with the id in the newest window that shows one. */
    private static void tapInWindows(int id) {
        LiveJobs.waitFor("a window with the button", () -> button(id) != null);
        button(id).performClick();
    }

    private static View button(int id) {
        List<View> windows = LiveJobs.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null && found.isShown())
                return found;
        }
        return null;
    }

    /**
     * Before the show the host writes the room's introduction and notice, each kept by the server;
     * on air the room shows them.
     */
    @Test
    public void introductionAndNotice() {
        LiveRoomPushActivity push = preview();
        push.findViewById(R.id.live_pre_room_jieshao).performClick();
        ViewActivity introduction = LiveJobs.open(push);
        android.widget.EditText text = introduction.findViewById(R.id.live_host_desc);
        assertEquals("", text.getText().toString());
        text.setText("茶艺师带你品鉴好茶");
        assertEquals("9/150", LiveJobs.text(introduction.getWindow().getDecorView(), R.id.et_pre_live_jieshao_count));
        introduction.findViewById(R.id.save_desc).performClick();
        LiveJobs.waitForToast("保存成功");
        assertTrue(introduction.isFinishing());
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        assertEquals("茶艺师带你品鉴好茶", room.getString("describe"));

        push.findViewById(R.id.live_pre_room_gonggao).performClick();
        ViewActivity notice = LiveJobs.open(push);
        ((android.widget.EditText) notice.findViewById(R.id.live_host_notice)).setText("今晚新茶上架");
        notice.findViewById(R.id.save_notice).performClick();
        LiveJobs.waitFor("the notice kept", () -> "今晚新茶上架".equals(room.getString("notification")));

        push.findViewById(R.id.startLivebt).performClick();
        LiveRoomView host = push.findViewById(R.id.alivc_chat_room_view);
        LiveJobs.waitFor("the room's page", () -> host.alivcRoomInfoView != null);
        // the room's pages: the introduction and notice page (the host can edit them there)
        assertEquals("茶艺师带你品鉴好茶", ((android.widget.TextView) LiveJobs.field(host.alivcRoomInfoView, "mEtJieShao")).getText().toString());
        assertEquals("今晚新茶上架", ((android.widget.TextView) LiveJobs.field(host.alivcRoomInfoView, "mEtNotice")).getText().toString());
    }

    /** anchor02 starts from the 直播 tab and goes on air in room 7003. */
    private static LiveRoomPushActivity onAir() {
        LiveRoomPushActivity push = preview();
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        push.findViewById(R.id.startLivebt).performClick();
        LiveJobs.waitFor("on air", () -> room.getIntValue("roomStatus") == 1);
        return push;
    }

    /** anchor02 starts from the 直播 tab: room 7003 before the show (its name and goods). */
    private static LiveRoomPushActivity preview() {
        LiveJobs.login("anchor02", "anchor1234");
        // the host allowed the camera, microphone and storage before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.permissionManifestLive);
        FbspActivity main = Robolectric.buildActivity(FbspActivity.class).setup().get();
        LiveJobs.liveTab(main).getView().findViewById(R.id.mLive_main_start).performClick();
        LiveRoomPushActivity push = LiveJobs.opened(main, LiveRoomPushActivity.class);
        LiveJobs.waitFor("the room before the show", () -> LiveJobs.onScreen("房间名称：好茶品鉴") != null);
        LiveJobs.waitFor("its goods counted", () -> StartFlow.visibleTexts(push.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("未开播", "共1件商品")));
        JSONObject room = StubServer.state().find("liveRooms", "id", "7003");
        assertEquals(0, room.getIntValue("roomStatus"));
        return push;
    }
}
