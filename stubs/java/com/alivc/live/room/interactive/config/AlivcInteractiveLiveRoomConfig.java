// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.interactive.config;

import com.alivc.live.pusher.AlivcResolutionMode;

public class AlivcInteractiveLiveRoomConfig {
    private boolean beautyOn;
    private AlivcResolutionMode pushResolutionMode = AlivcResolutionMode.RESOLUTION_540P;

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setPushResolutionMode(AlivcResolutionMode pushResolutionMode) {
        this.pushResolutionMode = pushResolutionMode;
    }
}
