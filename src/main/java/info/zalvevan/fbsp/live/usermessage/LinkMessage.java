package info.zalvevan.fbsp.live.usermessage;

/**
 * A buy link from the host to user_id (type 2); toUserId is the sender the buyer reports back to.
 */
public class LinkMessage extends LiveMessage {
    private String goodsId;
    private String toUserId;

    public LinkMessage() {
        super(2);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
