// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.listener;

public interface IAlivcNetworkListener {
    void onReconnectStart();

    void onReconnectFail();

    void onReconnectSucceed();

    void onNetworkPoor(Object room);

    void onNetworkRecovery(Object room);

    void onPacketsLost();
}
