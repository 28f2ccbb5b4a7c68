/*
 * Asks for one page of the messages recorded during a show: playId names the show, type can narrow
 * the kind, and pageNo with pageSize pick the slice. It posts to the ownerLive path and declares a
 * Page of LiveHostMessageRecord.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveHostMessageRecord;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the recorded messages of a show, of one type or of all when type is null.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/getMessageStatistics")
@HttpPackageReturnType(value = Page.class, parameterizedType = LiveHostMessageRecord.class)
public class LiveMessageStatisticsPackage extends FbspHttpPackage {
    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    /**
     * An int here, while LiveSaveMessagePackage holds playId as a String and
     * LiveHostStartLivePackage declares an Integer reply.
     */
    @HttpParam
    private int playId;

    /**
     * Boxed as Integer so it can be null, which the class comment gives as the all-types case. It
     * starts null, so leaving setType uncalled asks for all types; LiveSaveMessagePackage holds
     * its type as a primitive int.
     */
    @HttpParam
    private Integer type;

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

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
