// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room;

public enum AlivcLiveRoomStatus {
    /** no host is streaming in the room */
    ROOM_IDLE(0);

    private final int status;

    AlivcLiveRoomStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
