/*
 * Describes a request to /order/order/getOrderCountsByUserAndLiveId whose reply is typed as
 * Integer, carrying one live identifier.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageReturnType(value = Integer.class)
@HttpPackageUrl(value = "/order/order/getOrderCountsByUserAndLiveId")
public class LiveOrderCountPackage extends FbspHttpPackage {

	@HttpParam
	private String liveId;

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	

}
