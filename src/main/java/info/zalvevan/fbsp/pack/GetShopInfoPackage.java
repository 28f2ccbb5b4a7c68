/*
 * Describes a POST request to /auth/getStoreByUserId whose reply is typed as GetShopInfo, carrying
 * one integer store identifier.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetShopInfo;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = GetShopInfo.class)
@HttpPackageUrl(value = "/auth/getStoreByUserId")
public class GetShopInfoPackage extends FbspHttpPackage {

	@HttpParam
	private int storeId;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

}
