/*
 * Declares a POST request to the live order detail path. Like the customer and franchisee order
 * detail packages, it sends the order number and reads the reply as OrderDetail.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 获取直播订单详情
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(OrderDetail.class)
@HttpPackageUrl("/order/order/getLiveOrderDetail")
public class GetLiveOrderDetailPack extends FbspHttpPackage {

	/**
	 * This is a String, so it stays null until setOrderNo runs.
	 */
	@HttpParam
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {

		this.orderNo = orderNo;
	}
	
}
