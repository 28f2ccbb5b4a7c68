// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.constants;

public enum AlivcLiveRole {
    ROLE_HOST("host"), ROLE_AUDIENCE("audience");

    private final String livingRoleName;

    AlivcLiveRole(String livingRoleName) {
        this.livingRoleName = livingRoleName;
    }

    public String getLivingRoleName() {
        return livingRoleName;
    }
}
