/*
 * Describes a request to /live/userLive/getMyFollowRoomsNum with no declared parameters and String
 * as its declared return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageUrl("/live/userLive/getMyFollowRoomsNum")
@HttpPackageReturnType(String.class)
public class MineAttentionLiveRoomCountPackage extends FbspHttpPackage {
}
