/*
 * Describes a request to /live/userLive/getRoomInfoInTime whose reply is typed as LiveRoomInfo,
 * the same type LiveClientGetRoomInfoPackage declares, carrying one room identifier.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageReturnType(value = LiveRoomInfo.class)
@HttpPackageUrl(value = "/live/userLive/getRoomInfoInTime")
public class LiveGetCurrentRoomInfoPackage extends FbspHttpPackage {
	
	@HttpParam
	private String roomId;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	

}
