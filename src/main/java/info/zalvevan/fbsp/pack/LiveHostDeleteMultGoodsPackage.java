/*
 * Removes several goods at once by posting a list of goods ids, with no room id, and declares no
 * reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.Arrays;
import java.util.List;

/**
 * Removes several goods from the host's room.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/ownerLive/deleteProducts")
public class LiveHostDeleteMultGoodsPackage extends FbspHttpPackage {
    @HttpParam
    private List<String> goodsIds;

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Arrays.asList wraps the array without copying, so later changes to the array show in
     * goodsIds, and adding to or removing from the list throws; a null array leaves goodsIds null.
     */
    public void setGoodsIds(String[] goodsIds) {
        this.goodsIds = goodsIds == null ? null : Arrays.asList(goodsIds);
    }
}
