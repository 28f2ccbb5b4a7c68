// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.model;

/** What enter() reports: the room status and, for the host, where it pushes. */
public class AlivcRoomInfo {
    public int roomStatus;
    public PushInfo pushInfo;

    public static class PushInfo {
        public String rtmp;
    }
}
