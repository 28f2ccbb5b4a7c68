/*
 * Order counts for each status bucket, held as five ints with plain getters and setters, each
 * reading 0 until set.
 */
package info.zalvevan.fbsp.model;

/**
 * The counts are independent fields; no method checks them against each other or sums them, so any
 * total shown to a user has to be added up by the caller.
 */
public class GetOrderCountModel {
    /**
     * notPayOrderCount :
     *  （未付款的数量 同同步页面的订单未付款的数量）
     * notSendOrderCount : （ 已付款未发货的订单数量 同同步页面的订单待发货的数量）
     * notReceiveOrderCount : （ 未确认收货的订单数量 同同步页面的未确认收货的数量）
     * commentCount : （待评价的数量  同同步页面的待评价的数量）
     */

    private int notPayOrderCount;
    private int notSendOrderCount;
    private int notReceiveOrderCount;
    /**
     * returnGoodCount is the one counter without a note in the block above; like the others it is
     * a plain int.
     */
    private int returnGoodCount;
    private int commentCount;

    public int getNotPayOrderCount() {
        return notPayOrderCount;
    }

    public void setNotPayOrderCount(int notPayOrderCount) {
        this.notPayOrderCount = notPayOrderCount;
    }

    public int getNotSendOrderCount() {
        return notSendOrderCount;
    }

    public void setNotSendOrderCount(int notSendOrderCount) {
        this.notSendOrderCount = notSendOrderCount;
    }

    public int getNotReceiveOrderCount() {
        return notReceiveOrderCount;
    }

    public void setNotReceiveOrderCount(int notReceiveOrderCount) {
        this.notReceiveOrderCount = notReceiveOrderCount;
    }

    public int getReturnGoodCount() {
        return returnGoodCount;
    }

    public void setReturnGoodCount(int returnGoodCount) {
        this.returnGoodCount = returnGoodCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
