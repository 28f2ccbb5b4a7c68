/*
 * Carries one store's profile as mutable fields, each read and written through a plain getter and
 * setter. No setter checks, trims or converts its input, so an unset string or the image list
 * stays null and the id stays 0 until something sets it.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

/**
 * The store of the user.
 */
public class GetShopInfo {
    /**
     * A numeric id, while GetUserDetailed keeps its store id as a String, so matching the two
     * takes a conversion.
     */
    private int id;
    private String storeName;
    private String storePhone;
    /**
     * Kept apart from storePhone; nothing here fills one from the other.
     */
    private String storeTelephone;
    private String weixin;
    private String storeArea;
    private String storeAddress;
    private String storeHeaderUrl;
    /**
     * Held by reference: the list passed to the setter is the same list the getter hands back, not
     * a copy.
     */
    private List<String> storeImageList;
    /**
     * A single String, unlike the image list.
     */
    private String storeVideos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getStoreHeaderUrl() {
        return storeHeaderUrl;
    }

    public void setStoreHeaderUrl(String storeHeaderUrl) {
        this.storeHeaderUrl = storeHeaderUrl;
    }

    public List<String> getStoreImageList() {
        return storeImageList;
    }

    public void setStoreImageList(List<String> storeImageList) {
        this.storeImageList = storeImageList;
    }

    public String getStoreVideos() {
        return storeVideos;
    }

    public void setStoreVideos(String storeVideos) {
        this.storeVideos = storeVideos;
    }
}
