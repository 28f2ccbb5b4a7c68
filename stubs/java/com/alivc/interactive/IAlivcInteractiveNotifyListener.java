// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.interactive;

/** Chat, like, mute and custom notices of the room; the first argument is the notifying room. */
public interface IAlivcInteractiveNotifyListener {
    void onNotifyLike(Object room, int count);

    /** content and data exactly as the sender passed them to sendChatMessage */
    void onNotifyChatMsg(Object room, String senderUserId, String content, String data);

    void onNotifyAllowChat(Object room, String userId, String message);

    void onNotifyForbidChat(Object room, String userId, String message, AlivcInteractiveForbidChatType type, long seconds);

    void onNotifyCustomMsg(Object room, String message);
}
