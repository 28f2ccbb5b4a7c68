/*
 * Carries one goods line of an order through its evaluation: display fields from the order, the
 * two grades and the text from the form, the local picks before upload and the resulting URLs
 * after. It is a plain holder, and every setter stores its argument as given, with no check.
 */
package info.zalvevan.fbsp.model;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

/**
 * One ordered goods line being evaluated: filled from the order, then by the evaluation form
 * and the uploads.
 */
public class AddCommentBean {
    private String ordersNo;
    private String goodsId;
    private String goodsNameSerial;
    private String goodsCover;
    /** most photos the user may pick */
    private int selectMax;
    /**
     * Both grades stay 0 until the form sets them; this class puts no range on them.
     */
    private int goodGrade;
    private int expressGrade;
    private String content;
    /** uploaded photo URLs, comma separated */
    private String img;
    /**
     * Like img, these are null until set, and nothing here ties them to localMediaVideo.
     */
    private String video;
    private String videoImg;
    /** photos picked on the device */
    private List<LocalMedia> localMediaImage;
    /** videos picked on the device */
    private List<LocalMedia> localMediaVideo;

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNameSerial() {
        return goodsNameSerial;
    }

    public void setGoodsNameSerial(String goodsNameSerial) {
        this.goodsNameSerial = goodsNameSerial;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * The limit is not enforced here: localMediaImage may hold more entries than selectMax.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getGoodGrade() {
        return goodGrade;
    }

    public void setGoodGrade(int goodGrade) {
        this.goodGrade = goodGrade;
    }

    public int getExpressGrade() {
        return expressGrade;
    }

    public void setExpressGrade(int expressGrade) {
        this.expressGrade = expressGrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    /**
     * Expects one comma-separated string; joining and splitting the URLs happen outside this
     * class.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public List<LocalMedia> getLocalMediaImage() {
        return localMediaImage;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this bean, and
     * null stays null.
     */
    public void setLocalMediaImage(List<LocalMedia> localMediaImage) {
        this.localMediaImage = localMediaImage;
    }

    public List<LocalMedia> getLocalMediaVideo() {
        return localMediaVideo;
    }

    /**
     * Shares the list the same way setLocalMediaImage does.
     */
    public void setLocalMediaVideo(List<LocalMedia> localMediaVideo) {
        this.localMediaVideo = localMediaVideo;
    }
}
