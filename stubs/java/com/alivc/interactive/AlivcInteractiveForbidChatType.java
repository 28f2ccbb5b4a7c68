// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.interactive;

public enum AlivcInteractiveForbidChatType {
    /** one user may not chat */
    FORBID_USER
}
