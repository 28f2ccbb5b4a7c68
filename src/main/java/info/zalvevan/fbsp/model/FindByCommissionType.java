/*
 * Holds one row of the commission order list as received: the order and goods it came from, its
 * type and state codes, the partner and user names, and its date and amount. No field is checked
 * or converted.
 */
package info.zalvevan.fbsp.model;

/**
 * One commission row (commission order list).
 */
public class FindByCommissionType {
    private String ordersNo;
    private String goodsId;
    /**
     * A bare code; this class gives its values no meaning.
     */
    private int commissionType;
    /** 1 to 5, see MyCommisionAdapter */
    private int commissionState;
    private String commissionPartnerName;
    private String userName;
    /**
     * No unit is fixed or converted here.
     */
    private long commissionDate;
    /**
     * The amount is held as a whole number with no fraction, and is 0 until set.
     */
    private long commissionMoney;

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public int getCommissionState() {
        return commissionState;
    }

    public void setCommissionState(int commissionState) {
        // Values outside 1 to 5 are stored as given.
        this.commissionState = commissionState;
    }

    public String getCommissionPartnerName() {
        return commissionPartnerName;
    }

    public void setCommissionPartnerName(String commissionPartnerName) {
        this.commissionPartnerName = commissionPartnerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(long commissionDate) {
        this.commissionDate = commissionDate;
    }

    public long getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(long commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
}
