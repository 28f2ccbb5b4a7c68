/*
 * Declares a POST request to the franchisee order detail path whose reply is read as OrderDetail,
 * the same type that the customer and live order detail packages name. Besides the order number,
 * it carries two int flags.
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
@HttpPackageUrl("/order/order/franchiseeOrderDetail")
public class FranchiseeOrderDetailPack extends FbspHttpPackage {

	@HttpParam
	private String orderNo;
	/**
	 * Both isStore and isCustomerOrder are ints that hold 0 when unset. No value check is made in
	 * this class, so any int passes through.
	 */
	@HttpParam
	private int isStore;
	
	@HttpParam
	private int isCustomerOrder;
	
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getIsStore() {
		return isStore;
	}

	public void setIsStore(int isStore) {
		this.isStore = isStore;
	}

	public int getIsCustomerOrder() {
		return isCustomerOrder;
	}

	public void setIsCustomerOrder(int isCustomerOrder) {
		this.isCustomerOrder = isCustomerOrder;
	}
	


}
