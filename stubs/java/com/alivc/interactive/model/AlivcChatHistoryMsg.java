// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.interactive.model;

/** One chat message kept by the room: content and data as sent, and the sender's user id. */
public class AlivcChatHistoryMsg {
    public String content;
    public String data;
    public String userId;
}
