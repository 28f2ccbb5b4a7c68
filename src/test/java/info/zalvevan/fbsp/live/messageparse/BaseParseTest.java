/*
 * Sends live-room messages through the same chain a room message takes: fastjson turns the message
 * into JSON, the text is Base64-encoded and then decoded back, and the parser from
 * ParseManage.getParse(0) rebuilds a message from it. Both tests go through sendAndReceive and
 * then check the rebuilt object's class and fields.
 */
package info.zalvevan.fbsp.live.messageparse;

import com.alibaba.fastjson.JSON;

import info.zalvevan.fbsp.live.usermessage.FastLinkMessage;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.usermessage.PaySuccessMessage;
import info.zalvevan.fbsp.live.utils.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A message goes out as the room sends it (its JSON, Base64 in the chat data) and comes back
 * through the parser as the same kind of message with its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseParseTest {

    private static LiveMessage sendAndReceive(LiveMessage message) {
        // getBytes() here and new String(...) on the next line both use the platform's default
        // charset, so the Chinese content survives the round trip because encoding and decoding
        // agree on that charset.
        String data = Base64.encodeToString(JSON.toJSONString(message).getBytes(), android.util.Base64.DEFAULT);
        return ParseManage.getParse(0).parse(new String(Base64.decode(data, android.util.Base64.DEFAULT)));
    }

    @Test
    public void aBuyLinkReachesItsBuyerWithGoodsAndPayType() {
        FastLinkMessage link = new FastLinkMessage();
        link.setUser_id("u-buyer");
        link.setContent("向用户小林发送快速购买链接");
        link.setGoodsId("g-88");
        link.setToUserId("u-host");
        link.setPayType(1);

        LiveMessage received = sendAndReceive(link);

        // Checked before the cast, so a wrong kind of message fails as an assertion rather than as
        // a ClassCastException.
        assertTrue(received instanceof FastLinkMessage);
        FastLinkMessage got = (FastLinkMessage) received;
        // The test never sets a message type, so the 1 checked here, like the 8 checked for the
        // payment, comes from the message class or the parser.
        assertEquals(1, got.getMessageType());
        assertEquals("u-buyer", got.getUser_id());
        assertEquals("g-88", got.getGoodsId());
        assertEquals("u-host", got.getToUserId());
        assertEquals(1, got.getPayType());
    }

    @Test
    public void chatAndPaymentKeepTheirSenderAndPrice() {
        NormalMessage chat = new NormalMessage();
        chat.setUser_id("u-7");
        chat.setNickName("小林");
        chat.setContent("有现货吗");
        chat.setUserRoleType(1);
        PaySuccessMessage paid = new PaySuccessMessage();
        paid.setNickName("小林");
        paid.setGoodsId("g-88");
        paid.setGoodsPrice("1990000");
        paid.setToUserId("u-host");

        NormalMessage gotChat = (NormalMessage) sendAndReceive(chat);
        PaySuccessMessage gotPaid = (PaySuccessMessage) sendAndReceive(paid);

        assertEquals("小林", gotChat.getNickName());
        assertEquals("有现货吗", gotChat.getContent());
        assertEquals(1, gotChat.getUserRoleType());
        assertEquals(8, gotPaid.getMessageType());
        assertEquals("1990000", gotPaid.getGoodsPrice());
        assertEquals("u-host", gotPaid.getToUserId());
    }
}
