/*
 * Describes a POST to /goods/goods/myGoodsCount with no declared parameters. The result type is
 * declared as String, so a caller that needs a number has to convert it.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/myGoodsCount")
@HttpPackageReturnType(String.class)
public class MyGoodsCountPack extends FbspHttpPackage {
}
