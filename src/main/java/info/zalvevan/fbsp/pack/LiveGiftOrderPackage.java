/*
 * Describes a request to /order/order/addCustomGiftOrder whose reply is typed as LiveFastOrder,
 * carrying a goods identifier and a live identifier. Its fields and reply type match
 * LiveFastPayOrderPackage, and only the URL differs.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveFastOrder;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 直播礼品下单
 */
@HttpPackageReturnType(value = LiveFastOrder.class)
@HttpPackageUrl(value = "/order/order/addCustomGiftOrder")
public class LiveGiftOrderPackage extends FbspHttpPackage {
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
