// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.base;

import com.alivc.AlivcCommonError;

public interface IAlivcErrorListener {
    void onSDKError(Object room, AlivcCommonError error);
}
