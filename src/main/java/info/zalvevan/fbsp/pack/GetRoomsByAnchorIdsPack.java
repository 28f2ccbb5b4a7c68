/*
 * Describes a POST request to /live/ownerLive/getRoomsByAnchorIds whose reply is a List of
 * LiveRoomInfo. The element type is named through parameterizedType, since List.class cannot carry
 * it.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomInfo;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

@HttpPackageMethod(value=HttpMethod.POST)
@HttpPackageReturnType(value=List.class,parameterizedType=LiveRoomInfo.class)
@HttpPackageUrl(value="/live/ownerLive/getRoomsByAnchorIds")
public class GetRoomsByAnchorIdsPack extends FbspHttpPackage {

	@HttpParam
	private int anchorIds;
	public int getAnchorIds() {
		return anchorIds;
	}
	public void setAnchorIds(int anchorIds) {
		this.anchorIds = anchorIds;
	}
	
}
