/*
 * Stores a room's like count by posting roomId and praiseNum to the ownerLive path, with no
 * declared reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Saves the like count of a room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/saveLikeCount")
public class LiveSaveLikeCountPackage extends FbspHttpPackage {
    @HttpParam
    private String roomId;

    /**
     * A long, so counts above the int range fit. If never set it stays 0, and negative values are
     * kept as given.
     */
    @HttpParam
    private long praiseNum;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }
}
