/*
 * Describes a request to /live/userLive/findRoomInfoById whose reply is typed as LiveRoomInfo,
 * taking one room identifier.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 客户端直播间信息
 */
@HttpPackageReturnType(value = LiveRoomInfo.class)
@HttpPackageUrl(value = "/live/userLive/findRoomInfoById")
public class LiveClientGetRoomInfoPackage extends FbspHttpPackage {
	
	@HttpParam
	private String roomId;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	
	
}
