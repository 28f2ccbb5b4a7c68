/*
 * Fills in the delivery details of an unpaid live order: orderNo names the order, and the three
 * address fields give the receiver's name, phone and address. Unlike most requests here it is
 * typed FbspHttpPackage<AddOrderContent> and declares AddOrderContent as the reply.
 * LiveOrderCompletionPackage carries the same four fields to a different path and declares a
 * String reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.AddOrderContent;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Completes an unpaid live order with its delivery address; the reply is the order to pay.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/liveDefinedCompletion")
@HttpPackageReturnType(AddOrderContent.class)
public class LiveDefinedCompletionPackage extends FbspHttpPackage<AddOrderContent> {
    /**
     * All four fields are strings that stay null until set, and no check of phone or address
     * format happens here.
     */
    @HttpParam
    private String orderNo;

    @HttpParam
    private String addressUserName;

    @HttpParam
    private String addressPhone;

    @HttpParam
    private String address;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAddressUserName() {
        return addressUserName;
    }

    public void setAddressUserName(String addressUserName) {
        this.addressUserName = addressUserName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
