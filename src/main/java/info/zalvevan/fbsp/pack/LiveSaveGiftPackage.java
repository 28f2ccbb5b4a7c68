/*
 * Describes a request to /live/ownerLive/sendNewGiftNotification that declares LiveRoomGoods as
 * its return type and, unlike the POST packages beside it, carries no method annotation. Each
 * annotated field is a request parameter filled through its setter. The field set matches
 * LiveSaveGoodsPackage except that there is no premiumFee.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/ownerLive/sendNewGiftNotification")
@HttpPackageReturnType(LiveRoomGoods.class)
public class LiveSaveGiftPackage extends FbspHttpPackage {
    @HttpParam
    private String toAppUid;
    /**
     * The int parameters priority, buyType, isSaveToBag and commissionCalculation hold 0 until
     * their setters run, so a package built without them holds zero rather than an absent value.
     */
    @HttpParam
    private int priority;
    /**
     * Price is kept as a String, so its format is whatever text the caller passes; nothing in this
     * class parses or checks it.
     */
    @HttpParam
    private String price;
    @HttpParam
    private String describ;
    @HttpParam
    private String images;//商品图片
    /**
     * isThirdSaler is a String rather than an int like the other flag-style fields, so its value
     * goes through exactly as the caller gives it.
     */
    @HttpParam
    private String isThirdSaler;
    @HttpParam
    private int buyType;
    @HttpParam
    private int isSaveToBag;
    @HttpParam
    private int commissionCalculation;
    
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
}
