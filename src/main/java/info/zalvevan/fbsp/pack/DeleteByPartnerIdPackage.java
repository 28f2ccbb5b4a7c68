/*
 * Declares a POST request to the delete-by-partner-id path that carries one int parameter. It
 * declares no return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/deleteByPartnerId")
public class DeleteByPartnerIdPackage extends FbspHttpPackage{

	/**
	 * Because this is a primitive int, it holds 0 until setPartnerId is called.
	 */
	@HttpParam
	private int partnerId;

	public int getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(int partnerId) {
		this.partnerId = partnerId;
	}
	
	
}
