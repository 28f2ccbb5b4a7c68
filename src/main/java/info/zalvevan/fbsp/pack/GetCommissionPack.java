/*
 * Declares a POST request to the commission path that carries no parameters and declares no return
 * type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/com/getCommission")
public class GetCommissionPack extends FbspHttpPackage {

}
