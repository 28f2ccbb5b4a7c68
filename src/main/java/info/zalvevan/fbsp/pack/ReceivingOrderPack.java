/*
 * Describes a POST to /order/order/receivingOrder that sends an order number and declares String
 * as its result type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/receivingOrder")
@HttpPackageReturnType(String.class)
public class ReceivingOrderPack extends FbspHttpPackage {
    /**
     * Left null unless setOrderNo is called; the class itself does no validation.
     */
    @HttpParam
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
