/*
 * Declares a POST request to the bank info path whose reply is read as GetBankInfo. The class body
 * is empty, so the annotations are all it supplies.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetBankInfo;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(GetBankInfo.class)
@HttpPackageUrl("/auth/getBankInfo")
public class GetBankInfoPackage extends FbspHttpPackage{

	

}
