/*
 * Asks for one page of the users muted in the host's room, posting to the ownerLive path with a
 * Page of HeiMingDan as the declared reply. No room id is carried; only pageNo and pageSize are
 * parameters.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.HeiMingDan;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the users muted in the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/getForbidUserList")
@HttpPackageReturnType(value = Page.class, parameterizedType = HeiMingDan.class)
public class LiveHeiMingDanListPackage extends FbspHttpPackage {
    /**
     * Both ints stay 0 if never set, and no range check happens here.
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
