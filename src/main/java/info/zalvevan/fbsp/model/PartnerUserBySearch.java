/*
 * Describes one row of a partner search, or a referee candidate, with contact details, notes and
 * counters. All fields are plain and mutable with no checks, so strings stay null and numbers stay
 * 0 until set.
 */
package info.zalvevan.fbsp.model;

/**
 * A partner (or a referee candidate).
 */
public class PartnerUserBySearch {
    /**
     * An int id, while GetUserDetailed holds its user id as a String.
     */
    private int id;
    private String username;
    private String mobile;
    /**
     * A second number kept beside mobile; nothing here derives one from the other.
     */
    private String mobileToCall;
    private String headPortrait;
    private String weixin;
    private String userAddress;
    private String remarks;
    /**
     * Separate from username, and the two may hold different values.
     */
    private String backUserName;
    /**
     * A String id, unlike the int id of this row.
     */
    private String partnerRecommendId;
    /**
     * Like lognNumber below, reads 0 until set.
     */
    private int customerCount;
    /**
     * Spelled lognNumber, and the getter and setter keep the same spelling, so a rename must
     * change all three.
     */
    private int lognNumber;
    /**
     * A long with no unit stated here.
     */
    private long create;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileToCall() {
        return mobileToCall;
    }

    public void setMobileToCall(String mobileToCall) {
        this.mobileToCall = mobileToCall;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getPartnerRecommendId() {
        return partnerRecommendId;
    }

    public void setPartnerRecommendId(String partnerRecommendId) {
        this.partnerRecommendId = partnerRecommendId;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public int getLognNumber() {
        return lognNumber;
    }

    public void setLognNumber(int lognNumber) {
        this.lognNumber = lognNumber;
    }

    public long getCreate() {
        return create;
    }

    public void setCreate(long create) {
        this.create = create;
    }
}
