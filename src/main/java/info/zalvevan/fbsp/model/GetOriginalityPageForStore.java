/*
 * Holds one idea entry for a store: the goods it belongs to, its text, images, optional video with
 * cover, the time it was added and its review status, all stored as given.
 */
package info.zalvevan.fbsp.model;

/**
 * An idea (originality) written for a goods.
 */
public class GetOriginalityPageForStore {
    /**
     * The id is text here, unlike the int ids of most other models, so compare it with equals.
     */
    private String id;
    private String goodsId;
    /** the idea text */
    private String goodsName;
    /** image URLs, comma separated */
    private String images;
    private String video;
    private String videoImage;
    /**
     * A long; no unit is fixed or converted here.
     */
    private long addTime;
    /** review status */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Any int is stored; this class gives the status codes no meaning.
        this.status = status;
    }
}
