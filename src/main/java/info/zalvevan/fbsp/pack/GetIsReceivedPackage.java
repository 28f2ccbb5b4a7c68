/*
 * Declares a POST request to the user-joined-activity path that carries no parameters. Its reply
 * is read as a plain String.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/order/order/userIsJoinActivity")
public class GetIsReceivedPackage extends FbspHttpPackage {

}
