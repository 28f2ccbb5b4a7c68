/*
 * Asks for the recommended tab of the live page, with pageNo and pageSize as its parameters.
 * Unlike the Page-typed list requests, it is typed FbspHttpPackage<LiveMainIndexContent> and
 * declares a single LiveMainIndexContent as the reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveMainIndexContent;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * The recommended tab of the live page.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/getIndexContent")
@HttpPackageReturnType(LiveMainIndexContent.class)
public class LiveMainIndexContentPackage extends FbspHttpPackage<LiveMainIndexContent> {
    /**
     * Both stay 0 if never set, and no range check happens here.
     */
    @HttpParam
    private int pageNo;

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
