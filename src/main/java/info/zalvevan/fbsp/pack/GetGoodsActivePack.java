/*
 * Declares a POST request to the admin goods active path that sends one String id. Its reply is
 * read as GoodsSaleDetail, which is also the type the sale detail package names.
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
@HttpPackageUrl("/goods/active/admin/getGoodsActive")
public class GetGoodsActivePack extends FbspHttpPackage {

	@HttpParam
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
