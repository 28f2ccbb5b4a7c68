/*
 * Sends the search text with pageNo and pageSize by a POST to /goods/goods/searchGoods. It expects
 * a Page of GoodsSaleDetail entries in return.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the goods matching a search text.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/searchGoods")
@HttpPackageReturnType(value = Page.class, parameterizedType = GoodsSaleDetail.class)
public class SearchGoodsPack extends FbspHttpPackage {
    /**
     * The search text is held in param here, where the partner searches use search. It is null
     * until set, and nothing trims or checks it.
     */
    @HttpParam
    private String param;

    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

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
