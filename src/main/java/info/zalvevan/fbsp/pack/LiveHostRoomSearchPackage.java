/*
 * Describes a request to /live/ownerLive/searchGoodsInTheRoom whose reply is a List of
 * LiveRoomGoods, with the element type given through parameterizedType. The request carries a room
 * identifier and a search string.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * 主播直播间搜索
 * 
 * 
 */
@HttpPackageReturnType(value = List.class,parameterizedType = LiveRoomGoods.class)
@HttpPackageUrl(value = "/live/ownerLive/searchGoodsInTheRoom")
public class LiveHostRoomSearchPackage extends FbspHttpPackage {

	@HttpParam
	private String roomId;
	@HttpParam
	private String param;

	

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	

}
