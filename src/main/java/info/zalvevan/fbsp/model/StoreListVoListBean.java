/*
 * Describes a store with text details, two int ids and media fields, where storeImgs holds image
 * URLs as one comma-separated string. getImageList splits that string into a list in the same way
 * as OrderGoodsVosBean.getImageList, and getStorePhone substitutes "" for a missing phone. The
 * other accessors store and return values unchanged.
 */
package info.zalvevan.fbsp.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreListVoListBean{
   /**
    * Kept as a String while userId and liveRoomId are ints, so the three ids cannot be swapped for
    * one another without conversion.
    */
   private String id;
    private String storeName;
    private String storeArea;
    private String storeAddress;
    private String storePhone;
private String storeShortAddress;
private int userId;
private int liveRoomId;
/**
 * Only this field is split by getImageList; storeVideos is returned as stored.
 */
private String storeImgs;
private String storeVideos;
private String storeVideoFristImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getStorePhone() {
        // A null or empty phone becomes "", so display code can use the result directly without a
        // null check.
        return TextUtils.isEmpty(storePhone)?"":storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreShortAddress() {
        return storeShortAddress;
    }

    public void setStoreShortAddress(String storeShortAddress) {
        this.storeShortAddress = storeShortAddress;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(int liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getStoreImgs() {
        return storeImgs;
    }

    public void setStoreImgs(String storeImgs) {
        this.storeImgs = storeImgs;
    }

    public String getStoreVideos() {
        return storeVideos;
    }

    public void setStoreVideos(String storeVideos) {
        this.storeVideos = storeVideos;
    }

    public String getStoreVideoFristImg() {
        return storeVideoFristImg;
    }

    public void setStoreVideoFristImg(String storeVideoFristImg) {
        this.storeVideoFristImg = storeVideoFristImg;
    }

    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        // Null or empty storeImgs gives an empty list rather than null.
        if (!TextUtils.isEmpty(storeImgs)) {
            //判断传过来的照片是不是多张
            if (storeImgs.contains(",")) {
                // String.split drops trailing empty pieces, so "x.png,y.png," yields two URLs; a
                // value without a comma becomes a one-element list.
                String[] parts = storeImgs.split(",");
                int len = parts.length;
                for (int i = 0; i < len; i++) {
                    list.add(storeImgs.split(",")[i]);
                }
            } else {
                list.add(storeImgs);
            }
        }
        return list;
    }
}
