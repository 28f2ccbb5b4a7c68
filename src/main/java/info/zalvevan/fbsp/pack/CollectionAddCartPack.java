/*
 * Carries a goodsId and a goodsCollectionId for a POST to
 * /goods/cart/removeGoodsByCollectionAddCart, with the same AddCart reply as the plain add-to-cart
 * request.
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
@HttpPackageUrl("/goods/cart/removeGoodsByCollectionAddCart")
@HttpPackageReturnType(AddCart.class)
public class CollectionAddCartPack extends FbspHttpPackage<AddCart> {

    @HttpParam
    private String goodsId;
    /**
     * Set separately from goodsId, and the class does not check that the two values belong
     * together.
     */
    @HttpParam
    private String goodsCollectionId; //logic_goods_collection_id

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCollectionId() {
        return goodsCollectionId;
    }

    public void setGoodsCollectionId(String goodsCollectionId) {
        this.goodsCollectionId = goodsCollectionId;
    }
}
