/*
 * Asks for the ideas of one goods, posting goodsId to the originality path; the reply is declared
 * as a List of GetOriginalityPageForStore, the same element type the store page request uses.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetOriginalityPageForStore;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * The ideas written for one goods.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/originality/getOriginalityByGoodsId")
@HttpPackageReturnType(value = List.class, parameterizedType = GetOriginalityPageForStore.class)
public class GetOriginalityByGoodsIdPack extends FbspHttpPackage {
    /**
     * Stays null until setGoodsId is called, and the value is kept as given with no check here.
     */
    @HttpParam
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
