/*
 * Holds an ordersNo string and an int orderState, with a setter for each. The one-argument
 * constructor leaves orderState at the int default of 0, so that case looks the same as an
 * explicit state of 0.
 */
package info.zalvevan.fbsp.event;

public class LiveOrderStateEvent {

    private String ordersNo;
    private int orderState;

    public LiveOrderStateEvent(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public LiveOrderStateEvent(String ordersNo, int orderState) {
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
