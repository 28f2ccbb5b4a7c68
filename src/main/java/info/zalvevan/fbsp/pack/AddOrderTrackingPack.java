/*
 * Carries one orderNo for a POST to /order/order/orderTracking, with the reply declared as
 * OrderTracking.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderTracking;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/orderTracking")
@HttpPackageReturnType(OrderTracking.class)
public class AddOrderTrackingPack extends FbspHttpPackage {

    /**
     * Named orderNo, while BeginPayPack names its order-number field ordersNo, so the two requests
     * use different field names.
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
