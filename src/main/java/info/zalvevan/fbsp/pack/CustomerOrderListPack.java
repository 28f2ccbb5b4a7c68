/*
 * Declares a POST request for the user's own orders. The reply is a Page of OrderDetail. Three
 * ints pick the result: a state tab, a page number and a page size.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the user's own orders in one state tab (0 all).
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/customerOrderList")
@HttpPackageReturnType(value = Page.class, parameterizedType = OrderDetail.class)
public class CustomerOrderListPack extends FbspHttpPackage {
    /**
     * If never set, this stays 0, which is the "all" tab. So a request built without calling
     * setOrderState asks for orders in every state.
     */
    @HttpParam
    private int orderState;

    /**
     * The page to fetch. It defaults to 0 and is not range-checked here.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It is 0 unless set.
     */
    @HttpParam
    private int pageSize;

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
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
