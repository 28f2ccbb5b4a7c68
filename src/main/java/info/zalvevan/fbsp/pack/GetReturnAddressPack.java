/*
 * Declares a POST request to /order/returnGoods/getReturnAddress with a reply typed as
 * ReturnAddress. It defines no fields, so it declares no parameters of its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.ReturnAddress;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value=HttpMethod.POST)
@HttpPackageReturnType(value=ReturnAddress.class)
@HttpPackageUrl(value="/order/returnGoods/getReturnAddress")
public class GetReturnAddressPack extends FbspHttpPackage {

}
