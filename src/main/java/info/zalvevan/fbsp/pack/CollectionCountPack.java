/*
 * Declares a POST to /goods/collection/count whose reply is read as a String, and the class adds
 * no fields of its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/collection/count")
@HttpPackageReturnType(String.class)
public class CollectionCountPack extends FbspHttpPackage {
}
