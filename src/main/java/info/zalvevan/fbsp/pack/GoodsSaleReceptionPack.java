/*
 * Describes a POST request to /goods/goodsSale/updateGoodsSaleReception that carries one goods
 * identifier and has no reply type annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 *是否预约
 * <code>GoodsSaleReceptionPack</code>
 *
 */
@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageUrl(value = "/goods/goodsSale/updateGoodsSaleReception")
public class GoodsSaleReceptionPack extends FbspHttpPackage {
	
	@HttpParam
	private String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
