// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.pusher;

/** The host's stream pusher, handed to the pusher callbacks. */
public class AlivcLivePusher {
}
