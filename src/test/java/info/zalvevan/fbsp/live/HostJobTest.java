package info.zalvevan.fbsp.live;

import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.fragment.LiveEndFragment;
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

/** J13 start a broadcast, J21 end it: what a host does. */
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

        push.findViewById(R.id.startLivebt).performClick();
        LiveJobs.waitFor("on air", () -> room.getIntValue("roomStatus") == 1);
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
}
