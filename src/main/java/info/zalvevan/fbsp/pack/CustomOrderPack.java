/*
 * Collects the details of a custom order item for /live/ownerLive/sendNewCustomOrderNotification,
 * from the target user and price to the purchase and commission options, with a LiveRoomGoods
 * reply. It has no @HttpPackageMethod annotation. Each field is an independent @HttpParam with no
 * checks, so int options default to 0 and strings to null when left unset.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/live/ownerLive/sendNewCustomOrderNotification")
@HttpPackageReturnType(LiveRoomGoods.class)
public class CustomOrderPack extends FbspHttpPackage {
    @HttpParam
    private String toAppUid;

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

    @HttpParam
    private int priority;
    /**
     * price and premiumFee are kept as text, so no numeric parsing or rounding happens in this
     * class.
     */
    @HttpParam
    private String price;//商品单价优惠价
    @HttpParam
    private String describ;//商品描述
    @HttpParam
    private String images;

    public String getPremiumFee() {
        return premiumFee;
    }

    public void setPremiumFee(String premiumFee) {
        this.premiumFee = premiumFee;
    }

    @HttpParam
    private String premiumFee;//个人升级费

    @HttpParam
    private String isThirdSaler;//是否三方 0 不是|1是

    /**
     * Defaults to 0, the first listed purchase type, when setBuyType is never called.
     */
    @HttpParam
    private int buyType;//购买类型 0代购 1预售

    /**
     * An int flag with no listed codes, and it reads 0 unless set.
     */
    @HttpParam
    private int isSaveToBag;//是否存入宝宝

    /**
     * Its comment limits it to one case, but this class keeps it in every case. An unset value is
     * 0, which matches the first listed option.
     */
    @HttpParam
    private int commissionCalculation;//此参数只有在S的时候才有需要填写 0S1比例|1S2固定值

/**
 *
方法返回的LiveRoomGoods:liveRoomGoodsId
 */
}
