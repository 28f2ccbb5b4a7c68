package info.zalvevan.fbsp.live.usermessage;

/**
 * A buyer's order could not be made (type 13). It is told to toUserId, who sent the link;
 * goodsPrice is the order's price as text.
 */
public class OrderFailureMessage extends LiveMessage {
    private String goodsId;
    private String goodsPrice;
    private String nickName;
    private String toUserId;

    public OrderFailureMessage() {
        super(13);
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
