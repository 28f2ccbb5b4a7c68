/*
 * Declares a POST request that removes goods from the collection, given a list of ids. It has no
 * declared reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * Removes goods from the collection.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/collection/deleteCollectionBatch")
public class DeleteCollectionBatchPack extends FbspHttpPackage {
    /**
     * The ids as strings. The field name is plural here, while the cart package uses the singular
     * goodsId.
     */
    @HttpParam
    private List<String> goodsIds;

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Stores the caller's list without copying it. The field is null until this is called.
     */
    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
