/*
 * Describes a POST request to /auth/getCustomersLogs whose reply is typed as
 * GetMyCustomersLoginLogs. The generic argument on FbspHttpPackage matches that reply type, and
 * the request carries one string parameter.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = GetMyCustomersLoginLogs.class)
@HttpPackageUrl(value = "/auth/getCustomersLogs")
public class GetMyCustomersLoginLogsPack extends FbspHttpPackage<GetMyCustomersLoginLogs> {

	@HttpParam
	String recommendId;

	public String getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}
}
