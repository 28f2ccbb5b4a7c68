/*
 * Describes a request to /order/order/getLiveOrderDetail whose reply is typed as OrderDetail,
 * carrying one order number and no request method annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 获取直播订单详情
 */
@HttpPackageReturnType(value = OrderDetail.class)
@HttpPackageUrl(value = "/order/order/getLiveOrderDetail")
public class LiveOrderDetailPackage extends FbspHttpPackage {

	@HttpParam
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	

}
