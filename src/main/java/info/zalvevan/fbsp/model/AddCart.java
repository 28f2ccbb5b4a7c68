/*
 * Request model holding one HttpParam-tagged string, goodsIdList, with a plain getter and setter.
 */
package info.zalvevan.fbsp.model;

import io.cess.comm.http.annotation.HttpParam;

public class AddCart {

	@HttpParam
	private String goodsIdList;

	public String getGoodsIdList() {
		return goodsIdList;
	}

	public void setGoodsIdList(String goodsIdList) {
		this.goodsIdList = goodsIdList;
	}

	
}
