/*
 * Posts pageNo, pageSize and search to /auth/partnerUserBySearch and expects a Page of
 * PartnerUserBySearch entries back. The fields are only set and read, with no paging or text check
 * here.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.PartnerUserBySearch;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the user's partners whose name or phone contains the search text.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/partnerUserBySearch")
@HttpPackageReturnType(value = Page.class, parameterizedType = PartnerUserBySearch.class)
public class PartnerUserBySearchPackage extends FbspHttpPackage {
    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    /**
     * Text to match, or null when never set. It is passed on as given with no trimming, so any
     * spaces the user typed stay part of the search.
     */
    @HttpParam
    private String search;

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

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
