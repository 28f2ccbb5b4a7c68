// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.pusher;

public enum AlivcResolutionMode {
    RESOLUTION_480P, RESOLUTION_540P, RESOLUTION_720P
}
