/*
 * Pairs an ordersNo string with a commentComplete int. Both are set in the constructor and can be
 * replaced through setters, and nothing limits the int's range.
 */
package info.zalvevan.fbsp.event;

public class AddCommentEvent {

    private String ordersNo;
    private int commentComplete;

    public AddCommentEvent(String ordersNo, int commentComplete) {
        this.ordersNo = ordersNo;
        this.commentComplete = commentComplete;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public int getCommentComplete() {
        return commentComplete;
    }

    public void setCommentComplete(int commentComplete) {
        this.commentComplete = commentComplete;
    }
}
