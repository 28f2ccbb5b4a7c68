/*
 * Describes a POST to /auth/updateUserLoginCount that declares no parameters and no return type of
 * its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageUrl("/auth/updateUserLoginCount")
@HttpPackageMethod(HttpMethod.POST)
public class LoginNumPackage extends FbspHttpPackage {
}
