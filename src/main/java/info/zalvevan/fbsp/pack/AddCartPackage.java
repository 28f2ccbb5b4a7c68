/*
 * Carries one goodsId for a POST to /goods/cart/addCart, with an AddCart reply declared both by
 * the annotation and by the generic type argument.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.AddCart;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/cart/addCart")
@HttpPackageReturnType(AddCart.class)
public class AddCartPackage extends FbspHttpPackage<AddCart> {
    /**
     * The only request field, and it stays null if setGoodsId is never called.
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
