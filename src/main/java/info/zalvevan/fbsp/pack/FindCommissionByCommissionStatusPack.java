/*
 * Declares a POST request to the commission-by-status path whose reply is read as
 * FindCommissionByCommissionStatus. Its only parameter is the commission state.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(FindCommissionByCommissionStatus.class)
@HttpPackageUrl("/order/com/findCommissionByCommissionStatus")
public class FindCommissionByCommissionStatusPack extends FbspHttpPackage {

	/**
	 * This field is a package-private int, so it holds 0 when the setter is never called, and
	 * nothing in the class checks its value.
	 */
	@HttpParam
	int commissionState;

	public int getCommissionState() {
		return commissionState;
	}

	public void setCommissionState(int commissionState) {
		this.commissionState = commissionState;
	}
	

}
