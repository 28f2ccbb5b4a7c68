/*
 * Holds the order number, goods serial, sendThNumber and return reason of a return request for a
 * POST to /order/returnGoods/returnGoods, with a String reply. All four fields are independent
 * strings that stay null until set, and this class checks none of them.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/returnGoods/returnGoods")
@HttpPackageReturnType(String.class)
public class AddReturnGoodsMsgPack extends FbspHttpPackage {

    @HttpParam
    private String orderNo;
    /**
     * A single String even though its comment speaks of several ids, so the caller must combine
     * more than one id into this one value.
     */
    @HttpParam
    private String goodsSerial; //退货细单ids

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

    public String getSendThNumber() {
        return sendThNumber;
    }

    public void setSendThNumber(String sendThNumber) {
        this.sendThNumber = sendThNumber;
    }

    public String getReturnGoodsReason() {
        return returnGoodsReason;
    }

    public void setReturnGoodsReason(String returnGoodsReason) {
        this.returnGoodsReason = returnGoodsReason;
    }

    @HttpParam
    private String sendThNumber;
    @HttpParam
    private String returnGoodsReason;
}
