/*
 * Carries an order number and a payment type for a POST to /order/order/beginPay, whose reply is
 * declared as a String.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/beginPay")
@HttpPackageReturnType(String.class)
public class BeginPayPack extends FbspHttpPackage {

    @HttpParam
    private String ordersNo; //订单号

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Held as a String, so the code goes in as text such as "1", and it is null rather than 0 if
     * never set.
     */
    @HttpParam
    private String paymentType;//0余额逾期付款，1.微信，2.网银，3.银联
}
