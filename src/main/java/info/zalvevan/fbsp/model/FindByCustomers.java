/*
 * Customer profile row with names, contact fields, a login counter and two time values. Every
 * member is a field with a matching getter and setter, and no method transforms values, so
 * instances only carry data between the code that fills them and the code that reads them.
 */
package info.zalvevan.fbsp.model;

public class FindByCustomers {

    /**
     * backUserName, nickName and recommendUserName are separate strings; none is derived from
     * another.
     */
    private String backUserName;
    private String nickName;
    /**
     * create and lastLoginDate are raw long values; nothing here converts them to dates, so
     * formatting is left to callers.
     */
    private long create;
    private long lastLoginDate;
    private String headPortrait;
    private int id;
    /**
     * An int count that reads 0 when never set.
     */
    private int lognNumber;
    private String mobile;
    private String recommendUserName;
    private String weixin;

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreate() {
        return create;
    }

    public void setCreate(long create) {
        this.create = create;
    }

    public long getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(long lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLognNumber() {
        return lognNumber;
    }

    public void setLognNumber(int lognNumber) {
        this.lognNumber = lognNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecommendUserName() {
        return recommendUserName;
    }

    public void setRecommendUserName(String recommendUserName) {
        this.recommendUserName = recommendUserName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
