/*
 * Declares a request to /thirdpart/qiniu/getQiniuUploadToken with a String reply. No request
 * method annotation and no parameters are given here.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageReturnType(value=String.class)
@HttpPackageUrl(value="/thirdpart/qiniu/getQiniuUploadToken")
public class GetQiNiuToken extends FbspHttpPackage {

	
	
}
