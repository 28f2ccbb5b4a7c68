/*
 * Simulates a second device in a live room for tests. enter builds a Phone, initialises and logs
 * in its own interactive live room client with fixed STS values, attaches the listener and blocks
 * until the room is joined. Incoming likes, chat and custom notices arrive on the listener and
 * pile up in the public counter and lists, which tests poll through LiveJobs.waitFor and read back
 * with last. say sends chat encoded the way the listener decodes it. login and then call talk over
 * plain HTTP to the server named by the fbsp.server system property, so login has to run before
 * call. Failures reported by the client or the server fail the running test.
 */
package info.zalvevan.fbsp.live;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alivc.AlivcCommonError;
import com.alivc.AlivcCommonSuccess;
import com.alivc.auth.AlivcSts;
import com.alivc.interactive.AlivcInteractiveForbidChatType;
import com.alivc.interactive.IAlivcInteractiveNotifyListener;
import com.alivc.live.base.IAlivcCallback;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.interactive.impl.AlivcInteractiveLiveRoom;
import com.alivc.live.room.model.AlivcRoomInfo;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.utils.Base64;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.fail;

/**
 * Another device in the room (the host's or a viewer's phone): its own live room client, whose
 * received chat (the messages' JSON) and server notices it keeps, and its own login at the
 * server replacement for the requests it makes there.
 */
public class Phone {
    /**
     * The id this client enters the room as.
     */
    public final String userId;
    public final AlivcInteractiveLiveRoom client = new AlivcInteractiveLiveRoom();
    /** The chat messages received, as the JSON the app sends in a message's data. */
    public final List<JSONObject> chat = new ArrayList<>();
    /** The texts of the normal chat messages received. */
    public final List<String> texts = new ArrayList<>();
    /** The server's notices received (custom messages). */
    public final List<JSONObject> notices = new ArrayList<>();
    /**
     * Running sum of the counts that like notices report, never reset, so it covers every like
     * since the phone entered.
     */
    public int likes;
    /**
     * Bearer token set by login and sent by call; it stays null until login has run.
     */
    private String token;

    /**
     * Only enter builds phones, so every Phone returned has already joined its room.
     */
    private Phone(String userId) {
        this.userId = userId;
    }

    /** The host's phone on air in the room. */
    public static Phone host(String aliRoomId, String userId) {
        return enter(aliRoomId, userId, AlivcLiveRole.ROLE_HOST);
    }

    /** A viewer's phone in the room. */
    public static Phone viewer(String aliRoomId, String userId) {
        return enter(aliRoomId, userId, AlivcLiveRole.ROLE_AUDIENCE);
    }

    /**
     * Runs init, login, listener and enter in that order, then blocks until the success callback
     * sets in; a failure callback calls fail, which throws AssertionError on the thread that runs
     * the callback.
     */
    private static Phone enter(String aliRoomId, String userId, AlivcLiveRole role) {
        Phone phone = new Phone(userId);
        phone.client.init(FbspApplication.getInstance(), "app", null);
        AlivcSts sts = new AlivcSts();
        sts.setStsAccessKey("key");
        sts.setStsSecretKey("secret");
        sts.setStsSecurityToken("token");
        phone.client.login(sts);
        // Attached before enter, so whatever the listener receives once the phone is in the room
        // is already recorded.
        phone.client.setInteractiveNotifyListener(phone.listener);
        // Written by the callback and read by waitFor's polling; AtomicBoolean makes that write
        // visible across threads.
        AtomicBoolean in = new AtomicBoolean();
        phone.client.enter(aliRoomId, userId, "", role, new IAlivcCallback<AlivcRoomInfo, AlivcCommonError>() {
            @Override
            public void onSuccess(AlivcRoomInfo info) {
                in.set(true);
            }

            @Override
            public void onFailure(AlivcCommonError error) {
                fail(error.getErrorMessage());
            }
        });
        LiveJobs.waitFor("entering " + aliRoomId, in::get);
        return phone;
    }

    /** Sends the message into the room as the app does (text and JSON in Base64). */
    public void say(LiveMessage message) {
        String content = message.getContent();
        // Only a NormalMessage gets its text Base64-encoded with NO_WRAP; other message types send
        // getContent unchanged, and the listener decodes content only for chat-type messages.
        if (message instanceof NormalMessage)
            content = Base64.encodeToString(content.getBytes(), android.util.Base64.NO_WRAP);
        // The whole message object becomes JSON and is then Base64-encoded with the DEFAULT flag,
        // the same flag onNotifyChatMsg decodes with; getBytes here uses the platform charset, as
        // does the String the listener builds.
        String data = Base64.encodeToString(JSON.toJSONString(message).getBytes(), android.util.Base64.DEFAULT);
        AtomicBoolean sent = new AtomicBoolean();
        client.sendChatMessage(content, data, new IAlivcCallback<AlivcCommonSuccess, AlivcCommonError>() {
            @Override
            public void onSuccess(AlivcCommonSuccess success) {
                sent.set(true);
            }

            @Override
            public void onFailure(AlivcCommonError error) {
                fail(error.getErrorMessage());
            }
        });
        // Returns only after the send is acknowledged, so a test that speaks and then watches the
        // app knows the message has left.
        LiveJobs.waitFor("sending", sent::get);
    }

    /** The message of that type received last, or null. */
    public JSONObject last(int messageType) {
        // Scans newest first, so the latest match wins: with types [1, 5, 1], last(1) returns
        // index 2 and last(7) returns null, as does an empty list.
        for (int i = chat.size() - 1; i >= 0; i--)
            if (chat.get(i).getIntValue("messageType") == messageType)
                return chat.get(i);
        return null;
    }

    /** Logs in at the server replacement as the user. */
    public Phone login(String username, String password) {
        // Password grant with HTTP Basic client credentials: the client id and secret are joined
        // by a colon and Base64-encoded, as Basic authentication requires.
        String answer = post("oauth/token", "grant_type=password&username=" + encode(username) + "&password=" + encode(password),
                "Basic " + java.util.Base64.getEncoder().encodeToString("fbsp-android:fbsp-android-secret".getBytes(StandardCharsets.UTF_8)));
        // An answer without access_token leaves token null.
        token = JSON.parseObject(answer).getString("access_token");
        // Returns this so a phone can be built and logged in in one chain, as
        // Phone.host(...).login(...).
        return this;
    }

    /** A request to the server replacement as this phone's user; the answer's result. */
    public Object call(String path, JSONObject params) {
        // All parameters travel as one URL-encoded form field holding the JSON text; the answer is
        // read as JSON with code, message and result.
        JSONObject answer = JSON.parseObject(post(path, "__json_param__=" + encode(params.toJSONString()), "Bearer " + token));
        // Any code other than 0 fails the test with the path and the server's message; on 0 the
        // result comes back as fastjson parsed it, which may be a JSONObject, a JSONArray or a
        // plain value.
        if (answer.getIntValue("code") != 0)
            fail(path + ": " + answer.getString("message"));
        return answer.get("result");
    }

    private static String post(String path, String form, String authorization) {
        try {
            // The path is appended to the property with no separator, so the property must end
            // with a slash; when the property is unset the text begins with null, URL throws
            // MalformedURLException and the catch turns it into an AssertionError.
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("fbsp.server") + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.setRequestProperty("Authorization", authorization);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Statuses of 400 and above are read from the error stream so that the server's error
            // body still reaches the caller.
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 and decodes all bytes as UTF-8 at
            // once, so a multibyte character split across two chunks stays whole.
            while ((n = in.read(buffer)) >= 0)
                body.write(buffer, 0, n);
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so callers need no checked exceptions and the
            // test fails.
            throw new AssertionError(e);
        }
    }

    /**
     * Java guarantees UTF-8, so the catch exists only to satisfy the checked exception.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Receives this phone's room notifications; allow-chat and forbid-chat notices are ignored.
     */
    private final IAlivcInteractiveNotifyListener listener = new IAlivcInteractiveNotifyListener() {
        @Override
        public void onNotifyLike(Object o, int count) {
            // Adds the reported count rather than counting notices, so two notices of 1 give likes
            // == 2.
            likes += count;
        }

        @Override
        public void onNotifyChatMsg(Object o, String senderId, String content, String data) {
            // Every chat message is recorded whatever its type, its data decoded with DEFAULT as
            // say encodes it.
            JSONObject message = JSON.parseObject(new String(Base64.decode(data, android.util.Base64.DEFAULT)));
            chat.add(message);
            // Only chat-type messages have their content decoded with NO_WRAP and added to texts.
            if (message.getIntValue("messageType") == LiveConstants.ALIVC_MESSAGE_TYPE_CHAT)
                texts.add(new String(Base64.decode(content, android.util.Base64.NO_WRAP)));
        }

        @Override
        public void onNotifyAllowChat(Object o, String userId, String msg) {
        }

        @Override
        public void onNotifyForbidChat(Object o, String userId, String msg, AlivcInteractiveForbidChatType type, long seconds) {
        }

        @Override
        public void onNotifyCustomMsg(Object o, String msg) {
            // Custom messages are already JSON text and are parsed with no Base64 step.
            notices.add(JSON.parseObject(msg));
        }
    };
}
