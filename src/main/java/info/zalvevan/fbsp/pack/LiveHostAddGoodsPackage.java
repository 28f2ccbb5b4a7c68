/*
 * Describes a request to /live/ownerLive/addProducts, typed to return a String, that carries one
 * goods identifier and has no request method annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 主播上架商品到直播间
 * 
 *
 */
@HttpPackageReturnType(value = String.class)
@HttpPackageUrl(value = "/live/ownerLive/addProducts")
public class LiveHostAddGoodsPackage extends FbspHttpPackage {

	@HttpParam
	private String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
