/*
 * Puts one goods back on sale by posting goodsId and source as strings to the goods path, and
 * declares no reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Puts a goods on sale again.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/goodsUpShelvers")
public class GoodsUpShelversPackage extends FbspHttpPackage {
    @HttpParam
    private String goodsId;

    /**
     * No fixed set of values for source is given here, and it stays null unless setSource is
     * called.
     */
    @HttpParam
    private String source;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
