// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.room.listener;

import com.alivc.auth.AlivcSts;

public interface IAlivcAuthListener {
    void onSTSTokenExpired(Object room, AlivcSts sts);

    void onStsTokenCloseExpire(Object room, AlivcSts sts);
}
