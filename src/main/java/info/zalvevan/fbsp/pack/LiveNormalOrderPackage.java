/*
 * Describes a request to /order/order/addCustomOrderNew whose reply is typed as LiveFastOrder,
 * carrying a goods identifier and a live identifier. This matches LiveFastPayOrderPackage in every
 * member except the URL.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveFastOrder;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 直播普通下单
 */
@HttpPackageReturnType(value = LiveFastOrder.class)
@HttpPackageUrl(value = "/order/order/addCustomOrderNew")
public class LiveNormalOrderPackage extends FbspHttpPackage {

	@HttpParam
	private String goodsId;
	@HttpParam
	private String liveId;
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public String getLiveId() {
		return liveId;
	}
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	
	
}
