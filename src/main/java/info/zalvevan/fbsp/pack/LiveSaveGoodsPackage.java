/*
 * Describes a request to /live/ownerLive/sendNewOrderNotification that declares LiveRoomGoods as
 * its return type and has no method annotation. Its annotated fields repeat those of
 * LiveSaveGiftPackage and add premiumFee. The two classes share no code, so each keeps its own
 * copy of the common fields and accessors, and a change to one is not reflected in the other.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/ownerLive/sendNewOrderNotification")
@HttpPackageReturnType(LiveRoomGoods.class)
public class LiveSaveGoodsPackage extends FbspHttpPackage {
    @HttpParam
    private String toAppUid;
    /**
     * priority, buyType, isSaveToBag and commissionCalculation are ints that start at 0, so a
     * caller who skips a setter leaves zero in that field.
     */
    @HttpParam
    private int priority;
    /**
     * Price is held as text; no conversion or range check happens in this class.
     */
    @HttpParam
    private String price;
    @HttpParam
    private String describ;
    @HttpParam
    private String images;//商品图片
    @HttpParam
    private String isThirdSaler;
    @HttpParam
    private int buyType;
    @HttpParam
    private int isSaveToBag;
    @HttpParam
    private int commissionCalculation;
    /**
     * Kept as a String like price, so the caller decides its number format; it stays null until
     * setPremiumFee is called.
     */
    @HttpParam
    private String premiumFee;//保险费用








    public String getToAppUid() {
        return toAppUid;
    }

    public void setToAppUid(String toAppUid) {
        this.toAppUid = toAppUid;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIsThirdSaler() {
        return isThirdSaler;
    }

    public void setIsThirdSaler(String isThirdSaler) {
        this.isThirdSaler = isThirdSaler;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getIsSaveToBag() {
        return isSaveToBag;
    }

    public void setIsSaveToBag(int isSaveToBag) {
        this.isSaveToBag = isSaveToBag;
    }

    public int getCommissionCalculation() {
        return commissionCalculation;
    }

    public void setCommissionCalculation(int commissionCalculation) {
        this.commissionCalculation = commissionCalculation;
    }

    public String getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(String premiumFee) {
        this.premiumFee = premiumFee;
    }
}
