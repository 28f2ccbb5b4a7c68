/*
 * Replaces a room's notice by posting roomId and notification to the ownerLive path, with no
 * declared reply. It mirrors LiveHostEditIntroducePackage field for field.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Changes the notice of the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/editNotice")
public class LiveHostEditNoticePackage extends FbspHttpPackage {
    @HttpParam
    private String roomId;

    /**
     * Null until set, and an empty string is kept as given.
     */
    @HttpParam
    private String notification;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
