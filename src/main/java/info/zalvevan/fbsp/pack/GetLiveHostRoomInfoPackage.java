package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

/**
 * 房主获取自己的直播间信息
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(LiveRoomInfo.class)
@HttpPackageUrl("/live/ownerLive/getMyRoomInfo")
public class GetLiveHostRoomInfoPackage extends FbspHttpPackage {

}
