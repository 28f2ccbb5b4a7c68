/*
 * Carries one goodsId for a POST to /goods/collection/addConllection, and declares no reply type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/collection/addConllection")
public class AddConllectionPack extends FbspHttpPackage {

    /**
     * Null by default, and the class adds no check of its own.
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
