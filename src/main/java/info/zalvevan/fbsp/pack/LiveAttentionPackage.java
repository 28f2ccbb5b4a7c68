/*
 * Describes a request to /live/userLive/followRoomAndAnchor, typed to return a String, that
 * carries one room identifier and has no request method annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageReturnType(value = String.class)
@HttpPackageUrl(value = "/live/userLive/followRoomAndAnchor")
public class LiveAttentionPackage extends FbspHttpPackage {

	@HttpParam
	private String roomId;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	
	
}
