/*
 * Describes a POST to /order/returnGoods/returnGoodsDetail that sends an order number and a goods
 * serial and declares OrderGoodsVosBean as its result. StoreReturnGoodsDetailPack targets a
 * sibling path with the same two fields plus two int flags.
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
@HttpPackageUrl("/order/returnGoods/returnGoodsDetail")
@HttpPackageReturnType(OrderGoodsVosBean.class)
public class ReturnGoodsDetailPack extends FbspHttpPackage {

    /**
     * Both String parameters start as null, and the class does not check that either one has been
     * set.
     */
    @HttpParam
    private String orderNo;

    @HttpParam
    private String goodsSerial;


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
}
