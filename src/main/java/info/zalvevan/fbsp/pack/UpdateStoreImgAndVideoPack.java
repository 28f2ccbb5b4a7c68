/*
 * Sends one store's details and media by a POST to /auth/updateStoreImgAndVideo. The details are
 * name, phones, WeChat, area, address and city; the media are a header image, image keys, videos
 * and a video cover. Each @HttpParam field is a request parameter, and the getters and setters
 * only read and write it, with no check on any value.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Saves the store's details, images and video.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/updateStoreImgAndVideo")
public class UpdateStoreImgAndVideoPack extends FbspHttpPackage {
    /**
     * Store id held as an int, where the partner forms hold storeId as a String. It is 0 when
     * never set.
     */
    @HttpParam
    private int storeId;

    @HttpParam
    private String storeName;

    /**
     * storePhone and storeTelephone are two separate fields and are sent separately. Neither is
     * checked for format.
     */
    @HttpParam
    private String storePhone;

    @HttpParam
    private String storeTelephone;

    @HttpParam
    private String weixin;

    @HttpParam
    private String storeArea;

    @HttpParam
    private String storeAddress;

    @HttpParam
    private String city;

    /**
     * Address of the store's header image. It is a single value, unlike imgs below.
     */
    @HttpParam
    private String storeHeaderUrl;

    /** image keys, comma separated */
    @HttpParam
    private String imgs;

    /**
     * Video value as a String. Unlike imgs it has no stated format here, so it is passed on
     * exactly as the caller builds it.
     */
    @HttpParam
    private String videos;

    /** cover of the video */
    @HttpParam
    private String storeVideoFristImg;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStoreHeaderUrl() {
        return storeHeaderUrl;
    }

    public void setStoreHeaderUrl(String storeHeaderUrl) {
        this.storeHeaderUrl = storeHeaderUrl;
    }

    public String getImgs() {
        return imgs;
    }

    /**
     * Takes the whole comma separated list at once; for example, three keys arrive as one String
     * with two commas. Nothing here splits, trims or removes duplicates.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getStoreVideoFristImg() {
        return storeVideoFristImg;
    }

    public void setStoreVideoFristImg(String storeVideoFristImg) {
        this.storeVideoFristImg = storeVideoFristImg;
    }
}
