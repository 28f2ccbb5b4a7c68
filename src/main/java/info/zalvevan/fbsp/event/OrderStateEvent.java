/*
 * Holds an ordersNo string and an int orderState. The single constructor requires both, setters
 * can replace them, and orderState has no range check.
 */
package info.zalvevan.fbsp.event;

public class OrderStateEvent {

    private String ordersNo;//订单号
    private int orderState;

    public OrderStateEvent(String ordersNo, int orderState) {
        this.ordersNo = ordersNo;
        this.orderState = orderState;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
