package info.zalvevan.fbsp.live.usermessage;

/**
 * A quick-buy link from the host to user_id (type 1). toUserId is the sender the buyer reports
 * back to; payType is how the order is paid (1 at once, 0 later).
 */
public class FastLinkMessage extends LiveMessage {
    private String goodsId;
    private String toUserId;
    private int payType;

    public FastLinkMessage() {
        super(1);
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
