package info.zalvevan.fbsp.live;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.usermessage.ForbidMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.utils.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Chatting in a room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ChatJobTest {

    @After
    public void leave() {
        FloatWindowManager.getInstance().releaseWindow();
    }

    /**
     * A viewer writes a line with a sensitive word: the word is masked, the line shows in the chat
     * list and on the host's phone, and it is relayed to the server; another viewer's line shows
     * in the list too.
     */
    @Test
    public void chatInARoom() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");

        say("主播加微信私下聊");
        LiveJobs.waitFor("the line on the host's phone", () -> host.texts.contains("主播***私下聊"));
        LiveJobs.waitFor("the line in the list", () -> LiveJobs.chatShows("观众小张  主播***私下聊"));
        LiveJobs.waitFor("the relay", () -> !StubServer.state().list("liveRelay").isEmpty());
        JSONObject relay = StubServer.state().list("liveRelay").getJSONObject(0);
        assertEquals("ali-7001", relay.getString("roomId"));
        assertEquals("1101", relay.getString("deviceId"));
        JSONObject relayed = JSON.parseObject(new String(Base64.decode(relay.getString("msg"), android.util.Base64.DEFAULT)));
        assertEquals(0, relayed.getIntValue("messageType"));
        assertEquals("观众小张", relayed.getString("nickName"));

        Phone other = Phone.viewer("ali-7001", "1002");
        NormalMessage line = new NormalMessage();
        line.setUser_id("1002");
        line.setNickName("门店老李");
        line.setContent("有优惠吗");
        other.say(line);
        LiveJobs.waitFor("the other viewer's line", () -> LiveJobs.chatShows("门店老李  有优惠吗"));
    }

    /** An empty line is refused; a viewer the host mutes is told and can no longer chat. */
    @Test
    public void emptyLinesAndMutedViewers() {
        LiveJobs.login("viewer01", "view1234");
        Phone host = Phone.host("ali-7001", "1001");
        LiveJobs.enterFromList("周末零食专场");

        say("   ");
        LiveJobs.waitForToast("请输入聊天内容");

        ForbidMessage mute = new ForbidMessage();
        mute.setUser_id("1101");
        mute.setForbid(true);
        mute.setContent("用户观众小张被禁言");
        host.say(mute);
        LiveJobs.waitForToast("你已被禁言");
        TextView entry = LiveJobs.room().findViewById(R.id.applive_control_chat);
        assertFalse(entry.isEnabled());
        assertEquals("你已被禁言", entry.getText().toString());
    }

    /** Taps the chat entry, types the text and sends it. */
    static void say(String text) {
        LiveJobs.room().findViewById(R.id.applive_control_chat).performClick();
        LiveJobs.settle(50);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_input);
        input.setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.quizzes_send_btn).performClick();
        LiveJobs.settle(50);
    }
}
