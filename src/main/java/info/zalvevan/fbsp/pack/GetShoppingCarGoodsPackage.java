/*
 * Declares a POST request to /goods/cart/getCart whose reply is a Page of ShoppingCarBuyGoods,
 * with the element type passed as parameterizedType. The class declares no parameters of its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.ShoppingCarBuyGoods;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(value = HttpMethod.POST)
@HttpPackageReturnType(value = Page.class, parameterizedType = ShoppingCarBuyGoods.class)
@HttpPackageUrl(value = "/goods/cart/getCart")
public class GetShoppingCarGoodsPackage extends FbspHttpPackage {

}
