/*
 * Declares a POST request for the orders of one customer. Like the partner variant, the reply is
 * declared as a List of GetOrderListByCustomer rather than a Page, although a page number and page
 * size are sent.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GetOrderListByCustomer;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * Pages the orders of one customer.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/getOrderListByCustomer")
@HttpPackageReturnType(value = List.class, parameterizedType = GetOrderListByCustomer.class)
public class GetOrderListByCustomerPack extends FbspHttpPackage {
    /**
     * The customer whose orders are listed. It is 0 when unset. The name differs from custId in
     * the partner variant, so the two packages cannot share one setter call.
     */
    @HttpParam
    private int customerId;

    /**
     * The page to fetch. It defaults to 0.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It is 0 if never set, with no check here.
     */
    @HttpParam
    private int pageSize;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
