/*
 * Declares a POST to the invoice-calculation path that sends a list of ids and reads the reply as
 * an OrderRealPriceBean, a type named in both the annotation and the generic argument.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.OrderRealPriceBean;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * Prices the goods being ordered.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/calculateInvoice")
@HttpPackageReturnType(OrderRealPriceBean.class)
public class CalculateInvoicePack extends FbspHttpPackage<OrderRealPriceBean> {
    /** ids of the goods */
    @HttpParam
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list itself, so changing that list after this call also changes what the
     * package holds.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
