/*
 * Describes a POST to /order/returnGoods/storeReturnGoodsDetail that declares OrderGoodsVosBean as
 * its result type. It sends the same order number and goods serial as ReturnGoodsDetailPack, plus
 * two int flags, isStore and isCustomerOrder.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderGoodsVosBean;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/returnGoods/storeReturnGoodsDetail")
@HttpPackageReturnType(OrderGoodsVosBean.class)
public class StoreReturnGoodsDetailPack extends FbspHttpPackage {

    /**
     * The String parameters start as null, and nothing in this class requires them to be set.
     */
    @HttpParam
    private String orderNo;

    @HttpParam
    private String goodsSerial;

    /**
     * Both flags are ints that stay 0 unless their setters are called. A caller who sets only
     * orderNo and goodsSerial therefore leaves isStore and isCustomerOrder at 0 in the package.
     */
    @HttpParam
    private int isStore;

    @HttpParam
    private int isCustomerOrder;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }

    public int getIsStore() {
        return isStore;
    }

    public void setIsStore(int isStore) {
        this.isStore = isStore;
    }

    public int getIsCustomerOrder() {
        return isCustomerOrder;
    }

    public void setIsCustomerOrder(int isCustomerOrder) {
        this.isCustomerOrder = isCustomerOrder;
    }
}
