/*
 * Declares a POST request to the cart count path that carries no parameters. Its reply is read as
 * a single Integer.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(Integer.class)
@HttpPackageUrl("/goods/cart/getCartCount")
public class GetCartCountPackage extends FbspHttpPackage{

}
