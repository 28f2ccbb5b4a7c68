/*
 * Mutes one user by posting userId and nickname to the ownerLive forbid path, with no declared
 * reply. No room id is carried.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Mutes a user in the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/forbidUserSay")
public class LiveJinYanPackage extends FbspHttpPackage {
    /**
     * userId is a String here, while LiveMainListPackage keeps its userId as an int.
     */
    @HttpParam
    private String userId;

    @HttpParam
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
