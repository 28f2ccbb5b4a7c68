/*
 * Sends a partner's changed details by a POST to /auth/updatePartner, using the same set of fields
 * as PartnerAddPartnerPackage: contact details, one bank card, two ID card images and several int
 * status codes. Each field marked @HttpParam is a request parameter, and the getters and setters
 * only read and write it, with no check. The one difference in type is userId, which is an int
 * here but a String in the add form, so a value moved between the two forms needs a conversion.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Changes a partner's details.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/updatePartner")
public class UpdatePartnerPackage extends FbspHttpPackage {
    /**
     * Record id as an int, or 0 when never set.
     */
    @HttpParam
    private int id;

    /**
     * A flag kept as an int code, not a boolean. This class puts no range on it.
     */
    @HttpParam
    private int isPartner;

    @HttpParam
    private int franchiseeId;

    /**
     * Bank card binding status as an int code. It defaults to 0 like the other ints here.
     */
    @HttpParam
    private int bankCardBindStatus;

    /**
     * ID card check status, an int code that sits beside the two image fields idCardUrl and
     * conIdCardUrl.
     */
    @HttpParam
    private int idCardStatus;

    /**
     * The store id stays a String here, even though userId in this class is an int.
     */
    @HttpParam
    private String storeId;

    /** the partner changed */
    @HttpParam
    private int userId;

    /** name */
    @HttpParam
    private String backUserName;

    @HttpParam
    private String mobile;

    @HttpParam
    private String weixin;

    @HttpParam
    private String userAddress;

    @HttpParam
    private String remarks;

    /**
     * cardholder, bankCard, bank and subBank together describe one card and are passed on as
     * given. Nothing checks bankCard for length or digits.
     */
    @HttpParam
    private String cardholder;

    @HttpParam
    private String bankCard;

    @HttpParam
    private String bank;

    @HttpParam
    private String subBank;

    /** front of the ID card */
    @HttpParam
    private String idCardUrl;

    /** back of the ID card */
    @HttpParam
    private String conIdCardUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public int getFranchiseeId() {
        return franchiseeId;
    }

    public void setFranchiseeId(int franchiseeId) {
        this.franchiseeId = franchiseeId;
    }

    public int getBankCardBindStatus() {
        return bankCardBindStatus;
    }

    public void setBankCardBindStatus(int bankCardBindStatus) {
        this.bankCardBindStatus = bankCardBindStatus;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Takes an int, so a String user id from the add form must be parsed first. A value that is
     * not a number fails in that parse, not here.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public String getConIdCardUrl() {
        return conIdCardUrl;
    }

    public void setConIdCardUrl(String conIdCardUrl) {
        this.conIdCardUrl = conIdCardUrl;
    }
}
