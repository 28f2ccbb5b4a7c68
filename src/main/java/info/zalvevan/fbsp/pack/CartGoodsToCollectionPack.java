/*
 * Declares a POST request to the cart-to-collection path that carries one list of goods ids. It
 * names no reply type, unlike the paged lookups beside it.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * Moves goods from the cart to the collection.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/collection/cartGoodsToCollection")
public class CartGoodsToCollectionPack extends FbspHttpPackage {
    /** ids of the goods */
    @HttpParam
    private List<String> goodsId;

    public List<String> getGoodsId() {
        // Returns the stored list reference itself, so edits a caller makes to it later also
        // change what this package holds.
        return goodsId;
    }

    public void setGoodsId(List<String> goodsId) {
        // Keeps the caller's list as given, with no copy; if never called, the field stays null.
        this.goodsId = goodsId;
    }
}
