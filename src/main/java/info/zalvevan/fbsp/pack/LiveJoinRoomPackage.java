/*
 * Reports a user entering or leaving a room by posting roomId, userName and action to the userLive
 * path, with no declared reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Tells the server a user entered (action 1) or left (0) a room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/joinRoom")
public class LiveJoinRoomPackage extends FbspHttpPackage {
    @HttpParam
    private String roomId;

    @HttpParam
    private String userName;

    /**
     * This is an int with no check. If setAction is never called it stays 0, which by the class
     * comment reports leaving, and values other than 0 or 1 are kept as given.
     */
    @HttpParam
    private int action;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
