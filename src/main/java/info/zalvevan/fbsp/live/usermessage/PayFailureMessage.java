package info.zalvevan.fbsp.live.usermessage;

/**
 * A buyer's payment failed or was cancelled (type 12). It is told to toUserId, who sent the link;
 * goodsPrice is the order's price as text.
 */
public class PayFailureMessage extends LiveMessage {
    private String goodsId;
    private String goodsPrice;
    private String nickName;
    private String toUserId;

    public PayFailureMessage() {
        super(12);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
