/*
 * Declares a POST request to /sys/active/getActiveMessage whose reply is a List of GetRandomData.
 * The element type is given through parameterizedType because List.class alone carries no element
 * type at runtime.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetRandomData;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.List;

@HttpPackageMethod(value=HttpMethod.POST)
@HttpPackageReturnType(value=List.class,parameterizedType=GetRandomData.class)
@HttpPackageUrl(value="/sys/active/getActiveMessage")
public class GetRandomDataPackage extends FbspHttpPackage<List<GetRandomData>> {

}
