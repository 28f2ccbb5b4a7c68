/*
 * Declares a POST request to the customer order detail path whose reply is read as an OrderDetail.
 * Its one request parameter is the order number, which the setter fills in before the package is
 * used.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(OrderDetail.class)
@HttpPackageUrl("/order/order/customerOrderDetail")
public class CustomerOrderDetailPack extends FbspHttpPackage {

	@HttpParam
	private String orderNo;
	
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
