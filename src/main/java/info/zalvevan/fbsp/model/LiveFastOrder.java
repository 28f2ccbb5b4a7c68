/*
 * Holds the order number and two prices of an order placed in a live room.
 */
package info.zalvevan.fbsp.model;

/**
 * An order made in a live room.
 */
public class LiveFastOrder {
    private String ordersNo;
    /** shown as is */
    private String price;
    /**
     * A long kept apart from the text price; nothing here keeps the two in step.
     */
    private long orderRealePrice;

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getOrderRealePrice() {
        return orderRealePrice;
    }

    public void setOrderRealePrice(long orderRealePrice) {
        this.orderRealePrice = orderRealePrice;
    }
}
