/*
 * Asks for one page of a live room's goods as the audience sees them: roomId picks the room, and
 * pageNo with pageSize pick the slice. It posts to the userLive path and declares a Page of
 * LiveRoomGoods. LiveHostGoodsListPackage has the same fields and reply type but posts to the
 * ownerLive path instead.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the goods of a live room, for the audience.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/getRoomGoodsList")
@HttpPackageReturnType(value = Page.class, parameterizedType = LiveRoomGoods.class)
public class LiveClientGoodsListPackage extends FbspHttpPackage {
    /**
     * Unset paging ints stay 0, and the roomId field below stays null until setRoomId runs.
     */
    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    @HttpParam
    private String roomId;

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
