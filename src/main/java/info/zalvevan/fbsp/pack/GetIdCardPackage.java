/*
 * Declares a POST request to the id card path that carries no parameters. Its reply is read as
 * GetIdCard.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetIdCard;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(GetIdCard.class)
@HttpPackageUrl("/auth/getIdCard")
public class GetIdCardPackage extends FbspHttpPackage {

}
