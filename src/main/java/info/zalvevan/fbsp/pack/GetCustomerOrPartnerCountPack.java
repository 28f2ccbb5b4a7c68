/*
 * Declares a POST request to the customer-or-partner count path that carries no parameters. Its
 * reply is read as PartnerCount.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.PartnerCount;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(PartnerCount.class)
@HttpPackageUrl("/auth/getCustomerOrPartnerCount")
public class GetCustomerOrPartnerCountPack extends FbspHttpPackage{

}
