/*
 * Declares a GET request to the user address list path that carries no parameters. The return type
 * annotation pairs List with FindUserAddressBean, so the reply is read as a list of those beans.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.FindUserAddressBean;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.List;

@HttpPackageMethod(HttpMethod.GET)
@HttpPackageReturnType(parameterizedType = FindUserAddressBean.class, value = List.class)
@HttpPackageUrl("/auth/findUserAddressList")
public class FindUserAddressListPackage extends FbspHttpPackage {

}
