/*
 * Gathers an order number, a goods id and the recipient's name, phone and address as plain
 * strings.
 */
package info.zalvevan.fbsp.model;

/**
 * The delivery details completing a live order.
 */
public class LiveOrder {
    /**
     * Spelled orderNo here, while LiveFastOrder spells its field ordersNo, so code moving the
     * number between the two must map the names itself.
     */
    private String orderNo;
    private String goodsId;
    /**
     * With the phone and address below, this forms the delivery details; none of them is checked
     * for emptiness.
     */
    private String orderPerson;
    private String orderPhone;
    private String orderAddress;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }
}
