/*
 * Describes a POST to /order/returnGoods/supplementReturnGoodsMsg that sends three String
 * parameters, orderNo, sendThNumber and goodsSerial, with String as the declared result type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/returnGoods/supplementReturnGoodsMsg")
@HttpPackageReturnType(String.class)
public class supplementReturnGoodsMsg extends FbspHttpPackage {
    /**
     * All three fields start as null and the class checks none of them, so the caller sets each
     * one before sending.
     */
    @HttpParam
    private String orderNo;

    /**
     * sendThNumber is sent under that exact field name and passed through as the caller gives it.
     */
    @HttpParam
    private String sendThNumber;

    @HttpParam
    private String goodsSerial;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendThNumber() {
        return sendThNumber;
    }

    public void setSendThNumber(String sendThNumber) {
        this.sendThNumber = sendThNumber;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }
}
