/*
 * Describes a request to /live/ownerLive/getLiveGoodsNum whose reply is typed with the primitive
 * int.class, carrying one room identifier.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 直播首页 直播间商品数量
 */

@HttpPackageReturnType(value = int.class)
@HttpPackageUrl(value = "/live/ownerLive/getLiveGoodsNum")
public class LiveGoodsCountPackage extends FbspHttpPackage {

	@HttpParam
	private String roomId;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	

}
