/*
 * Declares a POST request to the delete-by-customers-id path that carries one int parameter. It
 * declares no return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/deleteByCustomersId")
public class DeleteByCustomersIdPackage extends FbspHttpPackage{

	/**
	 * Because this is a primitive int, it holds 0 until setCustomersId is called, and the class
	 * makes no range check.
	 */
	@HttpParam
	private int customersId;

	public int getCustomersId() {
		return customersId;
	}

	public void setCustomersId(int customersId) {
		this.customersId = customersId;
	}
}
