/*
 * Describes a POST request with no declared parameters whose result is declared as a String, sent
 * to the path given in the URL annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/thirdpart/qiniu/getQiniuUploadToken")
@HttpPackageReturnType(String.class)
public class UserHeaderPackage extends FbspHttpPackage {
}
