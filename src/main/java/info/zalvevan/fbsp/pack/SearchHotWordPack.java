/*
 * Describes a POST to /goods/goods/searchHotWord with no declared parameters. Its return type is
 * declared as a List with SearchHot elements, so the result is a list rather than a single object.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.SearchHot;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.List;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/searchHotWord")
@HttpPackageReturnType(value = List.class, parameterizedType = SearchHot.class)
public class SearchHotWordPack extends FbspHttpPackage{
}
