/*
 * Replaces a room's introduction text by posting roomId and roomDescribe to the ownerLive path,
 * with no declared reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Changes the introduction of the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/editIntroduce")
public class LiveHostEditIntroducePackage extends FbspHttpPackage {
    @HttpParam
    private String roomId;

    /**
     * Kept as given and null until set; no length check or empty-text check happens here.
     */
    @HttpParam
    private String roomDescribe;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomDescribe() {
        return roomDescribe;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }
}
