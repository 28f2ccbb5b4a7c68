/*
 * Asks for one page of a goods' evaluations, filtered by category, goodsId and commentType and
 * sliced by pageNo and pageSize. The annotations declare a POST to the comment path and a Page of
 * GoodsCommentBean as the reply. Every field is a @HttpParam with a plain getter and setter, and
 * nothing in this class ties the fields to one another.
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
 * Pages the evaluations of a goods; commentType 0 all, 1 with text, 2 with images.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/comment/getShareOrderList")
@HttpPackageReturnType(value = Page.class, parameterizedType = GoodsCommentBean.class)
public class GetShareOrderListPack extends FbspHttpPackage {
    /**
     * This class documents no values for category, and as an int it stays 0 if never set.
     */
    @HttpParam
    private int category;

    /**
     * This is the only object field, so it is the only one that starts null, and it stays so until
     * setGoodsId is called.
     */
    @HttpParam
    private String goodsId;

    /**
     * An unset commentType stays 0, which by the class comment asks for every evaluation.
     */
    @HttpParam
    private int commentType;

    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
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
