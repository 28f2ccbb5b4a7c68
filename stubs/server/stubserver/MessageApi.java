package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): notifications. State
 * "messages" {id, type, title, content, msgPic, sendTime, status, senderId, receiverId}: type 0
 * system notice, 1 selected goods, 2 user promotion, 3 logistics; status 0 waiting for review, 1
 * in review, 2 passed, 3 refused. A notification a user sends (type 2) is reviewed first; once
 * passed it reaches the sender's customers (users whose recommendId is the sender). A message
 * without sender nor receiver reaches everyone.
 */
public class MessageApi implements StubApi {
    static final int MAX_CONTENT = 100;

    @Override
    public void register() {
        // GetMySendedMsgListPack: the user's sent notifications, newest first.
        StubServer.route("/sys/message/getMySendedMsgList", req -> {
            String userId = req.requireUser().getString("userId");
            return Shop.page(newestFirst(Account.where(req.state(), "messages", "senderId", userId)), req);
        });
        // SendSysNotificationPack: a notification to the user's customers, waiting for review.
        StubServer.route("/sys/message/sendSysNotification", req -> {
            JSONObject user = req.requireUser();
            String content = Account.required(req, "content", "推送内容");
            if (content.length() > MAX_CONTENT)
                throw new ApiError(-150001, "推送内容不能超过" + MAX_CONTENT + "字");
            JSONObject message = new JSONObject(true);
            message.put("id", Integer.parseInt(req.state().nextId()));
            message.put("type", 2);
            message.put("title", req.param("title"));
            message.put("content", content);
            message.put("sendTime", System.currentTimeMillis());
            message.put("status", 0);
            message.put("senderId", user.getString("userId"));
            req.state().list("messages").add(message);
            return null;
        });
        // DelMySendedMsgPackage: deletes one of the user's sent notifications.
        StubServer.route("/sys/message/delMySendedMsg", req -> {
            String userId = req.requireUser().getString("userId");
            JSONObject message = req.state().find("messages", "id", req.param("msgId"));
            if (message == null || !userId.equals(message.getString("senderId")))
                throw new ApiError(-150002, "消息不存在");
            req.state().list("messages").remove(message);
            return null;
        });
        // GetMyReceiveMsgListPack: the passed messages of that type that reach the user, newest first.
        StubServer.route("/sys/message/getMyReceiveMsgList", req -> {
            JSONObject user = req.requireUser();
            List<JSONObject> received = new ArrayList<>();
            for (JSONObject message : Account.where(req.state(), "messages", "type", req.params().getIntValue("type")))
                if (message.getIntValue("status") == 2 && reaches(message, user))
                    received.add(message);
            return Shop.page(newestFirst(received), req);
        });
    }

    private static boolean reaches(JSONObject message, JSONObject user) {
        String sender = message.getString("senderId");
        String receiver = message.getString("receiverId");
        if (receiver != null)
            return receiver.equals(user.getString("userId"));
        return sender == null || sender.equals(user.getString("recommendId"));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> messages) {
        messages.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("sendTime")).reversed());
        return messages;
    }
}
