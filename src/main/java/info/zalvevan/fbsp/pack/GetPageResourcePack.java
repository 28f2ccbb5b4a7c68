/*
 * Describes a POST request to /sys/resource/getPageResource1 whose reply is typed as
 * GetPageResource, with one integer id parameter. It extends FbspHttpPackage without a type
 * argument.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetPageResource;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * <code>GetPageResourcePack</code>
 *
 */
@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = GetPageResource.class)
@HttpPackageUrl(value = "/sys/resource/getPageResource1")
public class GetPageResourcePack extends FbspHttpPackage {
	
	@HttpParam
 private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	

}
