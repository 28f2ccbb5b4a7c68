/*
 * Describes a POST to /order/order/paymentAlert that carries one order number and declares no
 * return type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/paymentAlert")
public class  OrderPaymentAlertPack extends FbspHttpPackage  {
    /**
     * Null until setOrderNo is called; nothing in this class checks that an order number was
     * supplied.
     */
    @HttpParam
    private  String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
