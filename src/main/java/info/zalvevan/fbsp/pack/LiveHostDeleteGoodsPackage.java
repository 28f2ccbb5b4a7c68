/*
 * Removes one goods from a room by posting goodsId and roomId to the ownerLive path, with no
 * declared reply. LiveHostDeleteMultGoodsPackage instead carries a list of ids and no room id.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Removes one goods from the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/deleteGoods")
public class LiveHostDeleteGoodsPackage extends FbspHttpPackage {
    /**
     * Both ids are strings that stay null until their setters run.
     */
    @HttpParam
    private String goodsId;

    @HttpParam
    private String roomId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
