/*
 * Declares a POST request to /order/order/getOrderCount with a reply typed as GetOrderCountModel,
 * matching the generic argument. The class defines no fields, so it declares no request parameters
 * itself.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetOrderCountModel;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = GetOrderCountModel.class)
@HttpPackageUrl(value = "/order/order/getOrderCount")
public class GetOrderCountPackage extends FbspHttpPackage<GetOrderCountModel> {

}
