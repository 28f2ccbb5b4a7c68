/*
 * Describes a request to /live/userLive/getGoodsDetailBygoodsId whose reply is typed as
 * LiveRoomGoods, carrying one goods identifier and no request method annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 根据商品ID 获取商品详情
 */
@HttpPackageReturnType(value = LiveRoomGoods.class)
@HttpPackageUrl(value = "/live/userLive/getGoodsDetailBygoodsId")
public class LiveGetGoodsByIdPackage extends FbspHttpPackage {
	@HttpParam
	private String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
	
}
