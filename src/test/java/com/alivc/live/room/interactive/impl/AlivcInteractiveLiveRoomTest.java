/*
 * Robolectric tests for AlivcInteractiveLiveRoom in which each member is a separate room object
 * set up by member(), recording every notification it receives as a short text line. Results and
 * notifications arrive through the main looper, so each test queues its calls and then runs idle()
 * before asserting. AlivcRoomService is reset before each test so state from one test does not
 * reach the next.
 */
package com.alivc.live.room.interactive.impl;

import android.os.Looper;

import com.alivc.AlivcCommonError;
import com.alivc.AlivcCommonSuccess;
import com.alivc.auth.AlivcSts;
import com.alivc.interactive.AlivcInteractiveForbidChatType;
import com.alivc.interactive.IAlivcInteractiveNotifyListener;
import com.alivc.interactive.model.AlivcChatHistoryMsg;
import com.alivc.live.base.IAlivcCallback;
import com.alivc.live.room.AlivcLiveRoomStatus;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.model.AlivcRoomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room the live screens rest on: what one member sends reaches every member, the sender too. */
@RunWith(RobolectricTestRunner.class)
public class AlivcInteractiveLiveRoomTest {
    /**
     * What each member's notify listener heard, one text line per notification, in order of
     * delivery.
     */
    private final List<String> hostHeard = new ArrayList<>();
    private final List<String> viewerHeard = new ArrayList<>();
    /**
     * Room info from every successful enter, in the order the callbacks run.
     */
    private final List<AlivcRoomInfo> entered = new ArrayList<>();

    @Before
    public void freshService() {
        AlivcRoomService.reset();
    }

    @Test
    public void chatAndLikesReachEveryMemberAndStayInHistory() {
        // The viewer enters before the host, so the first room info shows ROOM_IDLE and the
        // second, after the host joined, does not.
        AlivcInteractiveLiveRoom viewer = member(viewerHeard);
        viewer.enter("r1", "u2", "viewer", AlivcLiveRole.ROLE_AUDIENCE, enterCallback());
        AlivcInteractiveLiveRoom host = member(hostHeard);
        host.enter("r1", "u1", "host", AlivcLiveRole.ROLE_HOST, enterCallback());
        idle();
        assertEquals(AlivcLiveRoomStatus.ROOM_IDLE.getStatus(), entered.get(0).roomStatus);
        assertNotEquals(AlivcLiveRoomStatus.ROOM_IDLE.getStatus(), entered.get(1).roomStatus);

        // Content and data are opaque strings that must come back unchanged in notifications and
        // history.
        viewer.sendChatMessage("aGk=", "eyJtIjowfQ==", ignore());
        host.sendLike(1, ignore());
        idle();

        // Sender and other member alike hear the chat, then the like with count 1, in send order.
        assertEquals("[chat u2 aGk= eyJtIjowfQ==, like 1]", viewerHeard.toString());
        assertEquals("[chat u2 aGk= eyJtIjowfQ==, like 1]", hostHeard.toString());
        List<AlivcChatHistoryMsg> history = new ArrayList<>();
        // Both queries run on the looper, so the lists fill only after the next idle().
        host.getHistoryChatMessage(callback(history::addAll));
        List<Long> likes = new ArrayList<>();
        viewer.getLikeCount(callback(likes::add));
        idle();
        assertEquals("u2 aGk= eyJtIjowfQ==", history.get(0).userId + " " + history.get(0).content + " " + history.get(0).data);
        assertEquals(Long.valueOf(1), likes.get(0));
    }

    @Test
    public void aMutedUserCannotChatAndAQuitMemberHearsNothing() {
        AlivcInteractiveLiveRoom host = member(hostHeard);
        host.enter("r2", "u1", "host", AlivcLiveRole.ROLE_HOST, enterCallback());
        AlivcInteractiveLiveRoom viewer = member(viewerHeard);
        viewer.enter("r2", "u2", "viewer", AlivcLiveRole.ROLE_AUDIENCE, enterCallback());
        idle();

        // The mute is set through the service directly for 600 seconds, and both members are
        // notified of it.
        AlivcRoomService.forbidChat("r2", "u2", 600);
        List<AlivcCommonError> refused = new ArrayList<>();
        // This callback records the refusal instead of failing the test.
        viewer.sendChatMessage("x", "y", new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
            public void onSuccess(AlivcCommonSuccess data) {
            }

            public void onFailure(AlivcCommonError error) {
                refused.add(error);
            }
        });
        // The viewer quits before the looper runs, so it must not hear the host's chat sent
        // afterwards.
        viewer.quit(ignore());
        host.sendChatMessage("a", "b", ignore());
        idle();

        assertEquals(1, refused.size());
        assertEquals("[forbid u2]", viewerHeard.toString());
        assertEquals("[forbid u2, chat u1 a b]", hostHeard.toString());
    }

    private AlivcInteractiveLiveRoom member(List<String> heard) {
        AlivcInteractiveLiveRoom room = new AlivcInteractiveLiveRoom();
        room.init(RuntimeEnvironment.getApplication(), "app", null);
        AlivcSts sts = new AlivcSts();
        sts.setStsAccessKey("k");
        sts.setStsSecretKey("s");
        sts.setStsSecurityToken("t");
        // Each member logs in with the same fixed STS values.
        room.login(sts);
        room.setInteractiveNotifyListener(new IAlivcInteractiveNotifyListener() {
            public void onNotifyLike(Object r, int count) {
                heard.add("like " + count);
            }

            public void onNotifyChatMsg(Object r, String userId, String content, String data) {
                heard.add("chat " + userId + " " + content + " " + data);
            }

            public void onNotifyAllowChat(Object r, String userId, String message) {
                heard.add("allow " + userId);
            }

            public void onNotifyForbidChat(Object r, String userId, String message, AlivcInteractiveForbidChatType type, long seconds) {
                heard.add("forbid " + userId);
            }

            public void onNotifyCustomMsg(Object r, String message) {
                heard.add("custom " + message);
            }
        });
        return room;
    }

    private IAlivcCallback<AlivcRoomInfo, AlivcCommonError> enterCallback() {
        return callback(entered::add);
    }

    /**
     * Any failure throws AssertionError from within idle(), failing the test at the call that went
     * wrong.
     */
    private static <T> IAlivcCallback<T, AlivcCommonError> callback(java.util.function.Consumer<T> onSuccess) {
        return new IAlivcCallback<T, AlivcCommonError>() {
            public void onSuccess(T data) {
                onSuccess.accept(data);
            }

            public void onFailure(AlivcCommonError error) {
                throw new AssertionError(error.getErrorMessage());
            }
        };
    }

    /**
     * Discards the success result while keeping the failing behavior of callback().
     */
    private static IAlivcCallback<AlivcCommonSuccess, AlivcCommonError> ignore() {
        return callback(s -> { });
    }

    private static void idle() {
        // Runs every task queued on the main looper, delivering pending callbacks and
        // notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
