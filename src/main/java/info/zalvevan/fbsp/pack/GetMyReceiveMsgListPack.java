/*
 * Declares a POST request for messages the user received. The reply is declared as a Page of
 * GetMySendedMsgList, the same item type the sent-notifications list uses. A message type is sent
 * along with paging.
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
 * Pages the messages the user received, of one type.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/message/getMyReceiveMsgList")
@HttpPackageReturnType(value = Page.class, parameterizedType = GetMySendedMsgList.class)
public class GetMyReceiveMsgListPack extends FbspHttpPackage {
    /**
     * The page to fetch. It is 0 unless set.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It defaults to 0.
     */
    @HttpParam
    private int pageSize;

    /**
     * Which message type to list. As an int it is 0 when unset, so a request built without setType
     * asks for type 0.
     */
    @HttpParam
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
