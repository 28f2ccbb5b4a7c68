/*
 * Gathers the delivery, invoice, payment, goods and live-order fields of an activity order, each
 * marked @HttpParam, for a POST to /order/order/addActivityOrder with an AddOrderContent reply. A
 * caller fills it through the setters, and nothing here validates the fields or links one to
 * another. toString renders every field as a single line of text.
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
@HttpPackageUrl("/order/order/addActivityOrder")
@HttpPackageReturnType(AddOrderContent.class)
public class AddActivityOrderPack extends FbspHttpPackage {

    @HttpParam
    private String ordersPerson;//收货人
    @HttpParam
    private String ordersAddress;//收货地址
    @HttpParam
    private String ordersPhone; //收货人手机号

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


    public int getOrdersInvoiceType() {
        return ordersInvoiceType;
    }

    public void setOrdersInvoiceType(int ordersInvoiceType) {
        this.ordersInvoiceType = ordersInvoiceType;
    }

    /**
     * An unset int field holds Java's default 0, so leaving this untouched gives the value its
     * comment assigns to 0.
     */
    @HttpParam
    private int ordersInvoiceType; //0个人,1单位

    /**
     * Also defaults to 0 when never set, so an unset payment type cannot be told apart from code
     * 0.
     */
    @HttpParam
    private int paymentType; //支付方式 (0:余额逾期付款;1:微信支付;2:支付宝;3:银联)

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
     * Same default rule: if setDistributionType is never called, the field reads code 0.
     */
    @HttpParam
    private int distributionType; //配送方式（0:自提;1:快递;2:同城快递）

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    /**
     * Stores the caller's list reference as given, not a copy, so later changes to that list show
     * up here, and null stays null.
     */
    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }


    @HttpParam
    private List<String> goodsIds; //商品ids

    public String getIsLiveOrder() {
        return isLiveOrder;
    }

    public void setIsLiveOrder(String isLiveOrder) {
        this.isLiveOrder = isLiveOrder;
    }

    /**
     * Kept as the text "0" or "1", unlike the int flags above, so when unset it is null rather
     * than 0.
     */
    @HttpParam
    private String isLiveOrder; //是否为直播订单 (0：否；1：是)

    /**
     * endDate is a long whose unit this class does not state, and it reads 0 until setEndDate is
     * called.
     */
    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }


    /**
     *活动订单使用 时间
     */
    @HttpParam
    private long endDate;

    /**
     * Builds one line that lists every field. String fields are wrapped in single quotes, numbers
     * are not, and a null prints as the word null. For example, goodsIds ["g1","g2"] with
     * isLiveOrder "1" renders as "..., goodsIds=[g1, g2], isLiveOrder='1', ..." through
     * List.toString.
     */
    @Override
    public String toString() {
        return "AddActivityOrderPack{" +
                "ordersPerson='" + ordersPerson + '\'' +
                ", ordersAddress='" + ordersAddress + '\'' +
                ", ordersPhone='" + ordersPhone + '\'' +
                ", ordersInvoiceType=" + ordersInvoiceType +
                ", paymentType=" + paymentType +
                ", distributionType=" + distributionType +
                ", goodsIds=" + goodsIds +
                ", isLiveOrder='" + isLiveOrder + '\'' +
                ", endDate=" + endDate +
                '}';
    }
}
