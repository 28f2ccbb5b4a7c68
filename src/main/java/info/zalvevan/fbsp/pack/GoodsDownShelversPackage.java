/*
 * Takes one goods off sale by posting goodsId and activityStatus, both strings, to the goods path,
 * and declares no reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Takes a goods off sale.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/goodsDownShelvers")
public class GoodsDownShelversPackage extends FbspHttpPackage {
    /**
     * Stays null until set, with no format check here.
     */
    @HttpParam
    private String goodsId;

    /** "-1" */
    @HttpParam
    private String activityStatus;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    /**
     * Takes any string; nothing in this class enforces the value noted on the field.
     */
    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }
}
