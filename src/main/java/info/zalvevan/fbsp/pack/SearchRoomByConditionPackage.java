/*
 * Asks /live/userLive/searchRoomByCondition, by a POST, for one page of LiveRoomInfo entries
 * wrapped in a Page. condition holds the search text, and pageNo with pageSize select the page.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the live rooms matching a search text.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/searchRoomByCondition")
@HttpPackageReturnType(value = Page.class, parameterizedType = LiveRoomInfo.class)
public class SearchRoomByConditionPackage extends FbspHttpPackage {
    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    /**
     * Search text for rooms, or null when never set. It is passed on as given, because this class
     * does no trimming or check.
     */
    @HttpParam
    private String condition;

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

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
