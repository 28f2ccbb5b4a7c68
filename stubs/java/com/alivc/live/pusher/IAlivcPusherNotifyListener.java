// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.pusher;

public interface IAlivcPusherNotifyListener {
    void onFirstFramePreviewed(Object room);

    void onPushStarted(AlivcLivePusher pusher);

    void onPushStoped(AlivcLivePusher pusher);

    void onPushPauesed(AlivcLivePusher pusher);

    void onPushResumed(AlivcLivePusher pusher);
}
