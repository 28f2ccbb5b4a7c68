// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.base;

public interface IAlivcCallback<S, E> {
    void onSuccess(S data);

    void onFailure(E error);
}
