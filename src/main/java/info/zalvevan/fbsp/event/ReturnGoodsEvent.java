/*
 * Pairs an orderNo with a goodsSerial, both strings taken by the constructor and replaceable
 * through setters. Neither is checked for null or empty.
 */
package info.zalvevan.fbsp.event;

public class ReturnGoodsEvent {

    private String orderNo;
    private String goodsSerial;

    public ReturnGoodsEvent(String orderNo, String goodsSerial) {
        this.orderNo = orderNo;
        this.goodsSerial = goodsSerial;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }
}
