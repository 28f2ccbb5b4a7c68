/*
 * Carries one roomId for a POST to /live/userLive/cancleFollowRoom, and declares no reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/cancleFollowRoom")
public class CancleFollowRoomPackage extends FbspHttpPackage {

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Package-private, so code in the same package can read it directly as well as through the
     * accessors.
     */
    @HttpParam
    String roomId;
}
