/*
 * Holds an order number and the amount paid for it, both as strings.
 */
package info.zalvevan.fbsp.model;

/**
 * The paid state of an order.
 */
public class OrderSurePay {
    private String orderNo;
    /**
     * Text, not a number, so arithmetic on it needs parsing first.
     */
    private String payPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
}
