/*
 * Describes a POST to /order/order/surePay that sends an order number and declares OrderSurePay as
 * the type of its result.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderSurePay;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/surePay")
@HttpPackageReturnType(OrderSurePay.class)
public class OrderSurePayPack extends FbspHttpPackage {

    /**
     * This is the only parameter. It starts as null and the class adds no check, so the caller has
     * to set it before the package is sent.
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
