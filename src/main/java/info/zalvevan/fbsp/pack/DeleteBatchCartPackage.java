/*
 * Declares a POST request to the batch cart deletion path whose reply is read as DeleteBatchCart.
 * That same type is also passed as the type argument to FbspHttpPackage.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.DeleteBatchCart;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(DeleteBatchCart.class)
@HttpPackageUrl("/goods/cart/deleteBatchCart")
public class DeleteBatchCartPackage extends FbspHttpPackage<DeleteBatchCart>{

	/**
	 * This is a raw List, so the compiler does not check the type of its elements. It stays null
	 * if setGoodsIdList is never called.
	 */
	@HttpParam
	private List goodsIdList;

	public List getGoodsIdList() {
		return goodsIdList;
	}

	public void setGoodsIdList(List goodsIdList) {
		this.goodsIdList = goodsIdList;
	}
}
