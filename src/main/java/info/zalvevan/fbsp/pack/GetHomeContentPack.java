/*
 * Declares a POST request for the home page content. It fixes the generic type of FbspHttpPackage
 * to HomeContent and declares that type as the single reply. The paging fields choose the page of
 * goods inside that reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.HomeContent;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * The home page: banners, categories and a page of goods.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/getHomeContent")
@HttpPackageReturnType(HomeContent.class)
public class GetHomeContentPack extends FbspHttpPackage<HomeContent> {
    /**
     * Which page of goods to include. It is 0 if never set.
     */
    @HttpParam
    private int pageNo;

    /**
     * Goods per page. It defaults to 0.
     */
    @HttpParam
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
