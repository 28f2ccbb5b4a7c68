/*
 * Declares a POST request to the live comment count path that sends one liveId String. Its reply
 * is read as an Integer.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(Integer.class)
@HttpPackageUrl("/order/comment/getLiveCommentCount")
public class GetLiveCommentCountPack extends FbspHttpPackage {

	/**
	 * This field stays null until setLiveId is called.
	 */
	@HttpParam
	private String liveId;

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
}
