/*
 * Declares a POST request to the goods collection deletion path that carries one goodsId
 * parameter. It declares no return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/collection/deleteGoodsCollection")
public class DeleteGoodsCollectionPack extends FbspHttpPackage {

	/**
	 * This is a String, so it stays null if the setter is never called.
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
