/*
 * Asks for one page of the rooms in a section tab: sectionId picks the tab, userId goes alongside,
 * and pageNo with pageSize pick the slice. It posts to the userLive path and declares a Page of
 * LiveRoomInfo.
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
 * Pages the live rooms of one section tab.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/getSectionRooms")
@HttpPackageReturnType(value = Page.class, parameterizedType = LiveRoomInfo.class)
public class LiveMainListPackage extends FbspHttpPackage {
    /**
     * All four parameters are primitive ints, so any that is never set stays 0; nothing here tells
     * a sectionId of 0 apart from a real one.
     */
    @HttpParam
    private int sectionId;

    /**
     * An int here, while LiveJinYanPackage and LiveSaveMessagePackage keep user ids as strings.
     */
    @HttpParam
    private int userId;

    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
