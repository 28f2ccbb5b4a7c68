/*
 * Order row for a customer list, holding ids, the order number, a timestamp, the price, several
 * int flags and the order's goods as a list of OrderGoodsVosBean. Every member is a plain field
 * with a getter and setter.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

public class GetOrderListByCustomer {

    private int id;
    private long createAt;
    /**
     * The price getter returns this raw long, whereas AddOrderContent.getOrderRealePrice passes
     * the same-named value through Util.priceProcess, so display code must format it here.
     */
    private long orderRealePrice;
    /**
     * paymentAlert, writeAlert and isLiveOrder are int flags, not booleans, and each reads 0 until
     * set.
     */
    private int paymentAlert;

    private String ordersNo;
    private int writeAlert;
    private int isLiveOrder;
    private String userName;
    /**
     * orderState and distributionType are int codes, and nothing here maps them to names.
     */
    private int orderState;
    private int distributionType;
    /**
     * The goods list stays null until set, so iterating it needs a null check.
     */
    private List<OrderGoodsVosBean> orderGoodsVos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getIsLiveOrder() {
        return isLiveOrder;
    }

    public void setIsLiveOrder(int isLiveOrder) {
        this.isLiveOrder = isLiveOrder;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public int getPaymentAlert() {
        return paymentAlert;
    }

    public void setPaymentAlert(int paymentAlert) {
        this.paymentAlert = paymentAlert;
    }

    public int getWriteAlert() {
        return writeAlert;
    }

    public void setWriteAlert(int writeAlert) {
        this.writeAlert = writeAlert;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getOrderRealePrice() {
        return orderRealePrice;
    }

    public void setOrderRealePrice(long orderRealePrice) {
        this.orderRealePrice = orderRealePrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<OrderGoodsVosBean> getOrderGoodsVos() {
        return orderGoodsVos;
    }

    public void setOrderGoodsVos(List<OrderGoodsVosBean> orderGoodsVos) {
        this.orderGoodsVos = orderGoodsVos;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

}
