/*
 * Gathers a regular order's recipient, message, invoice, payment, delivery, store, goods and live
 * fields for a POST to /order/order/addOrder, typed to reply with AddOrderContent. Callers fill it
 * through the setters, and the class only holds state without enforcing any rule between fields.
 * It has leaveName, the invoice name and tax fields, storeId and liveId, which the activity-order
 * request lacks, but it has no endDate.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.AddOrderContent;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/order/order/addOrder")
@HttpPackageReturnType(AddOrderContent.class)
public class AddOrderPack extends FbspHttpPackage<AddOrderContent> {

    @HttpParam
    private String ordersPerson;//收货人
    @HttpParam
    private String ordersAddress;//收货地址
    @HttpParam
    private String ordersPhone; //收货人手机号
    @HttpParam
    private String leaveName; //留言
    /**
     * Defaults to 0 when never set. Nothing here ties the unit-name, person-name or tax-number
     * fields to this type, so each one is set on its own.
     */
    @HttpParam
    private int ordersInvoiceType; //0个人,1单位
    @HttpParam
    private String ordersInvoiceUnitName; //单位名称

    public String getOrdersPerson() {
        return ordersPerson;
    }

    public void setOrdersPerson(String ordersPerson) {
        this.ordersPerson = ordersPerson;
    }

    public String getOrdersAddress() {
        return ordersAddress;
    }

    public void setOrdersAddress(String ordersAddress) {
        this.ordersAddress = ordersAddress;
    }

    public String getOrdersPhone() {
        return ordersPhone;
    }

    public void setOrdersPhone(String ordersPhone) {
        this.ordersPhone = ordersPhone;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public int getOrdersInvoiceType() {
        return ordersInvoiceType;
    }

    public void setOrdersInvoiceType(int ordersInvoiceType) {
        this.ordersInvoiceType = ordersInvoiceType;
    }

    public String getOrdersInvoiceUnitName() {
        return ordersInvoiceUnitName;
    }

    public void setOrdersInvoiceUnitName(String ordersInvoiceUnitName) {
        this.ordersInvoiceUnitName = ordersInvoiceUnitName;
    }

    public String getOrdersInvoicePersonName() {
        return ordersInvoicePersonName;
    }

    public void setOrdersInvoicePersonName(String ordersInvoicePersonName) {
        this.ordersInvoicePersonName = ordersInvoicePersonName;
    }

    public String getOrdersInvoiceTaxIdeNum() {
        return ordersInvoiceTaxIdeNum;
    }

    public void setOrdersInvoiceTaxIdeNum(String ordersInvoiceTaxIdeNum) {
        this.ordersInvoiceTaxIdeNum = ordersInvoiceTaxIdeNum;
    }

    /**
     * Null unless set, and like the unit name it does not depend on ordersInvoiceType in this
     * class.
     */
    @HttpParam
    private String ordersInvoicePersonName; //个人名称
    @HttpParam
    private String ordersInvoiceTaxIdeNum; //纳税人识别号

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    /**
     * BeginPayPack keeps paymentType as a String, but here it is an int and reads 0 when unset.
     */
    @HttpParam
    private int paymentType; //支付方式 (0:余额逾期付款;1:微信支付;2:支付宝;3:银联)
    /**
     * Defaults to 0 when unset, the first of the listed codes.
     */
    @HttpParam
    private int distributionType; //配送方式（0:自提;1:快递;2:同城快递）
    /**
     * No value rule is kept here, and the field is null until setStoreId is called.
     */
    @HttpParam
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to it afterwards show up
     * here.
     */
    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    @HttpParam
    private List<String> goodsIds; //商品ids

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @HttpParam
    private String liveId; //会话视频编号

    public String getIsLiveOrder() {
        return isLiveOrder;
    }

    public void setIsLiveOrder(String isLiveOrder) {
        this.isLiveOrder = isLiveOrder;
    }

    /**
     * Stored as "0"/"1" text, separate from liveId, so setting one does not set the other.
     */
    @HttpParam
    private String isLiveOrder; //是否为直播订单 (0：否；1：是)
}
