/*
 * Declares a POST request to /live/partnerSchool/getPartnerCourseState whose reply is typed as
 * Integer. It defines no fields, so it declares no parameters of its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = Integer.class)
@HttpPackageUrl(value = "/live/partnerSchool/getPartnerCourseState")
public class GetPartnerCourseStatePack extends FbspHttpPackage {

}
