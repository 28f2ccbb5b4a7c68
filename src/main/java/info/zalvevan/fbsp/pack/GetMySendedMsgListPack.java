/*
 * Declares a POST request for the notifications the user sent. The reply is a Page of
 * GetMySendedMsgList, the same item type as the received-messages list. Only paging values are
 * sent.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the notifications the user sent.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/message/getMySendedMsgList")
@HttpPackageReturnType(value = Page.class, parameterizedType = GetMySendedMsgList.class)
public class GetMySendedMsgListPack extends FbspHttpPackage {
    /**
     * The page number. It is 0 if never set.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It defaults to 0.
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
