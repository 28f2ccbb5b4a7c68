/*
 * Declares a POST request that pages through one partner's customers. The reply is a Page of
 * FindByCustomers, the same item type as the customer search.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Pages the customers of one partner.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/findCustomersByPartner")
@HttpPackageReturnType(value = Page.class, parameterizedType = FindByCustomers.class)
public class FindCustomersByPartnerPack extends FbspHttpPackage {
    /**
     * The page number. It defaults to 0.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It is 0 unless set.
     */
    @HttpParam
    private int pageSize;

    /**
     * Which partner's customers to list. As an int it defaults to 0, so it should be set before
     * sending.
     */
    @HttpParam
    private int partnerId;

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

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
