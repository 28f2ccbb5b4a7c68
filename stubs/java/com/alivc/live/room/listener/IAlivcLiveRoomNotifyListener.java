// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.listener;

/** Mic changes of the room: the second argument is the user id of the host who went up or down. */
public interface IAlivcLiveRoomNotifyListener {
    void onNotifyUpMic(Object room, String userId);

    void onNotifyDownMic(Object room, String userId);

    void onForbidStream(Object room, String userId);

    void onNotifyKickoutUser(Object room, String userId, String message);
}
