/*
 * Holds a goodsId and a liveId for /order/order/addCustomizationOrder with a LiveFastOrder reply.
 * Unlike most requests here, it carries no @HttpPackageMethod annotation.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveFastOrder;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * 一元帮助秒杀
 */
@HttpPackageUrl("/order/order/addCustomizationOrder")
@HttpPackageReturnType(LiveFastOrder.class)
public class AddCustomizationOrderPack extends FbspHttpPackage {
    /**
     * Both fields start null and are set independently, and neither depends on the other in this
     * class.
     */
    @HttpParam
    private String goodsId;
    @HttpParam
    private String liveId;


    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
