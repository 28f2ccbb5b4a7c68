/*
 * Asks for a partner's orders: parId picks the partner, and pageNo with pageSize pick the slice.
 * The annotations declare a POST to the order path, and the reply is declared as a plain List of
 * GetOrderListByCustomer rather than a Page.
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
 * Pages the orders of one partner, asked by a partner.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/getParnerOrderListByPartner")
@HttpPackageReturnType(value = List.class, parameterizedType = GetOrderListByCustomer.class)
public class GetParnerOrderListByPartnerPack extends FbspHttpPackage {
    /**
     * All three parameters are primitive ints, so any that is never set stays 0, and nothing here
     * tells 0 apart from a real partner id.
     */
    @HttpParam
    private int parId;

    @HttpParam
    private int pageNo;

    @HttpParam
    private int pageSize;

    public int getParId() {
        return parId;
    }

    public void setParId(int parId) {
        this.parId = parId;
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
