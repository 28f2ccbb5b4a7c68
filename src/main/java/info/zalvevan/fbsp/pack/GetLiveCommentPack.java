/*
 * Declares a POST request for the evaluations of goods sold in one live room. The reply is a Page
 * of GoodsCommentBean, the same item type as the user's finished evaluations.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the evaluations of the goods sold in a live room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/comment/getLiveComment")
@HttpPackageReturnType(value = Page.class, parameterizedType = GoodsCommentBean.class)
public class GetLiveCommentPack extends FbspHttpPackage {
    /**
     * The page to fetch. It is 0 unless set.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It is 0 by default.
     */
    @HttpParam
    private int pageSize;

    /**
     * The live room, held as a string, while most other ids in these packages are ints. It is null
     * until setLiveId is called.
     */
    @HttpParam
    private String liveId;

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

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
