// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.player;

/** Player states of an audience member; the second argument is the user id of the host played. */
public interface IAlivcPlayerNotifyListener {
    void onPlayerStarted(Object room, String userId);

    void onPlayerStopped(Object room, String userId);

    void onPlayerBufferingStarted(Object room, String userId);

    void onPlayerBufferingEnded(Object room, String userId);
}
