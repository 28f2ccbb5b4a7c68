/*
 * Declares a POST request to the path that returns all goods categories, with no parameters. The
 * return type annotation pairs List with GoodsCategoryList, so the reply is read as a list of
 * them.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsCategoryList;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.List;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = GoodsCategoryList.class, value = List.class)
@HttpPackageUrl("/goods/goodsCategory/getAllGoodsCategory")
public class GetCategoryPack extends FbspHttpPackage {

}
