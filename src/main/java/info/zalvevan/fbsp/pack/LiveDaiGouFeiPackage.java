/*
 * Describes a request to /order/order/calculateLiveOrderPrice whose reply is typed as
 * LiveCalculatePrice. It extends io.cess HttpPackage directly rather than FbspHttpPackage, and it
 * carries a live id, a goods price, a service fee and an int flag.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.model.LiveCalculatePrice;

import io.cess.comm.http.HttpPackage;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageReturnType(value=LiveCalculatePrice.class)
@HttpPackageUrl(value="/order/order/calculateLiveOrderPrice")
public class LiveDaiGouFeiPackage extends HttpPackage {

	@HttpParam
	private String liveId;
	
	/**
	 * A primitive long, so it reads 0 when unset, whereas serviceFee is a Long and stays null
	 * until setServiceFee is called.
	 */
	@HttpParam
	private long goodsPrice;
	@HttpParam
	private Long serviceFee;
	@HttpParam
	private int isCreateGoodsOrOrder;
	
	
	
	public String getLiveId() {
		return liveId;
	}
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	
	public long getGoodsPrice() {
		return goodsPrice;
	}
	public void setGoodsPrice(long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public Long getServiceFee() {
		return serviceFee;
	}
	public void setServiceFee(Long serviceFee) {
		this.serviceFee = serviceFee;
	}
	public int getIsCreateGoodsOrOrder() {
		return isCreateGoodsOrOrder;
	}
	public void setIsCreateGoodsOrOrder(int isCreateGoodsOrOrder) {
		this.isCreateGoodsOrOrder = isCreateGoodsOrOrder;
	}
	
	
	
	
}
