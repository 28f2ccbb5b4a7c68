/*
 * Declares a POST request to the goods spec path whose reply is read as GoodsSpec.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsSpec;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(GoodsSpec.class)
@HttpPackageUrl("/goods/goodsSpec/getGoodsSpec")
public class GetGoodsSpecPack extends FbspHttpPackage {

	/**
	 * The only parameter is a goods category id, not a goods id. Because it is an int, it holds 0
	 * until the setter is called.
	 */
	@HttpParam
	private int goodsCategoryId;

	public int getGoodsCategoryId() {
		return goodsCategoryId;
	}

	public void setGoodsCategoryId(int goodsCategoryId) {
		this.goodsCategoryId = goodsCategoryId;
	}
	
}
