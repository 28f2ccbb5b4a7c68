/*
 * Declares a POST request to goods/consignment/isShowTab with no parameters and no reply type
 * annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageUrl(value = "goods/consignment/isShowTab")
public class IsShowTabPack extends FbspHttpPackage {

}
