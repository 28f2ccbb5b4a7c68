// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.player;

public enum AlivcLiveScalingMode {
    AlivcLiveScalingModeAspectFitWithCropping
}
