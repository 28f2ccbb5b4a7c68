/*
 * Carries extra data alongside a record: an int link type, a LiveRoomGoods object, a LiveFastOrder
 * and a user id string. The fields are independent, and each has a getter and setter that store
 * and return the value unchanged.
 */
package info.zalvevan.fbsp.model;

/**
 * @Description 记录其它数据类型
 */
public class RecordOtherInfo {
    /**
     * Defaults to 0 when never set.
     */
    private int linkType;
    private LiveRoomGoods tempModel;
    //记录在看过的刷单的订单号信息
    private LiveFastOrder tempOrderNo;

    private String sendLikeUserId;

    public LiveRoomGoods getTempModel() {
        return tempModel;
    }

    public void setTempModel(LiveRoomGoods tempModel) {
        this.tempModel = tempModel;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public LiveFastOrder getTempOrderNo() {
        return tempOrderNo;
    }

    public void setTempOrderNo(LiveFastOrder tempOrderNo) {
        this.tempOrderNo = tempOrderNo;
    }

    public String getSendLikeUserId() {
        return sendLikeUserId;
    }

    public void setSendLikeUserId(String sendLikeUserId) {
        this.sendLikeUserId = sendLikeUserId;
    }
}
