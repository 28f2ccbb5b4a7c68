/*
 * Describes a POST request to /order/order/giveUpOrder that carries one order number and declares
 * no reply type annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageUrl(value = "/order/order/giveUpOrder")
public class GiveUpOrderPack extends FbspHttpPackage {

	@HttpParam
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	

}
