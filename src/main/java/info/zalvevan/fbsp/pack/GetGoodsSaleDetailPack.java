/*
 * Declares a POST request to the goods sale detail path whose reply is read as GoodsSaleDetail. It
 * carries a single goodsId parameter.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(GoodsSaleDetail.class)
@HttpPackageUrl("/goods/goodsSale/getGoodsSaleDetail")
public class GetGoodsSaleDetailPack extends FbspHttpPackage{

	/**
	 * This is a String, so it stays null if setGoodsId is never called.
	 */
	@HttpParam
	private String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
}
