// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.auth;

/** STS credentials the room logs in with; the expire time is a UTC string. */
public class AlivcSts {
    private String stsAccessKey;
    private String stsSecretKey;
    private String stsSecurityToken;
    private String stsExpireTime;

    public String getStsAccessKey() {
        return stsAccessKey;
    }

    public void setStsAccessKey(String stsAccessKey) {
        this.stsAccessKey = stsAccessKey;
    }

    public String getStsSecretKey() {
        return stsSecretKey;
    }

    public void setStsSecretKey(String stsSecretKey) {
        this.stsSecretKey = stsSecretKey;
    }

    public String getStsSecurityToken() {
        return stsSecurityToken;
    }

    public void setStsSecurityToken(String stsSecurityToken) {
        this.stsSecurityToken = stsSecurityToken;
    }

    public String getStsExpireTime() {
        return stsExpireTime;
    }

    public void setStsExpireTime(String stsExpireTime) {
        this.stsExpireTime = stsExpireTime;
    }
}
