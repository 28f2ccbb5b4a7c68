/*
 * Holds the logged-in user's profile and verification state as mutable fields behind plain getters
 * and setters. Strings stay null and numbers stay 0 until set, and no setter checks its value
 * against the ranges the field notes give.
 */
package info.zalvevan.fbsp.model;

/**
 * The logged-in user.
 */
public class GetUserDetailed {
    private String userId;
    private String username;
    /**
     * Kept separate from username; the ban flag below applies only to this one.
     */
    private String nickName;
    private String mobile;
    private String headPortrait;
    private String userSex;
    /** ms, 0 when unset */
    private long userBornDate;
    private String userAddress;
    /**
     * A String here, while GetShopInfo holds its id as an int.
     */
    private String storeId;
    /** "1" when the nickname may not be changed */
    private String isBanNiceName;
    /** 0 to complete, 1 in review, 2 refused, 3 bound */
    private int idCardStatus;
    /** as idCardStatus */
    private int bankCardBindStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public long getUserBornDate() {
        return userBornDate;
    }

    /**
     * Stores the value as given, so an unset date cannot be told apart from a date of exactly 0
     * ms.
     */
    public void setUserBornDate(long userBornDate) {
        this.userBornDate = userBornDate;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the flag as a String, so a check must compare it with "1" as text, not as a number.
     */
    public String getIsBanNiceName() {
        return isBanNiceName;
    }

    public void setIsBanNiceName(String isBanNiceName) {
        this.isBanNiceName = isBanNiceName;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    /**
     * Takes any int; values outside 0 to 3 have no meaning given by the field note.
     */
    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public int getBankCardBindStatus() {
        return bankCardBindStatus;
    }

    /**
     * The same unchecked int as the ID card status, read on the same scale.
     */
    public void setBankCardBindStatus(int bankCardBindStatus) {
        this.bankCardBindStatus = bankCardBindStatus;
    }
}
