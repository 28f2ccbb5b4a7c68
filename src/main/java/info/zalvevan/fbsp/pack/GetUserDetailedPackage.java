/*
 * Declares a POST request to /auth/getUserDetailed whose reply is typed as GetUserDetailed,
 * matched by the generic argument on FbspHttpPackage. No parameters are declared here.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetUserDetailed;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = GetUserDetailed.class)
@HttpPackageUrl(value = "/auth/getUserDetailed")
public class GetUserDetailedPackage extends FbspHttpPackage<GetUserDetailed> {
}
