/*
 * Starts a show in a room: roomId names the room, and pullUrl goes with it. It is typed
 * FbspHttpPackage<Integer> with Integer declared as the reply, which the class comment calls the
 * play id. LiveMessageStatisticsPackage takes a playId as an int.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Starts a show in the host's room; the reply is the play id.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/startLive")
@HttpPackageReturnType(Integer.class)
public class LiveHostStartLivePackage extends FbspHttpPackage<Integer> {
    /**
     * Null until set, and no URL format check happens here.
     */
    @HttpParam
    private String pullUrl;

    @HttpParam
    private String roomId;

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
