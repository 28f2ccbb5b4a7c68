/*
 * Carries one evaluation together with the goods' name and cover and the commenter's name and
 * picture; every field is plain, mutable and unchecked.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

/**
 * An evaluation of a goods.
 */
public class GoodsCommentBean {
    private String goodsId;
    private String goodsName;
    private String goodsCover;
    private String nickName;
    private String userImg;
    private String content;
    /**
     * Any int is accepted; no range is enforced here.
     */
    private int goodGrade;
    /**
     * Kept as text and never parsed in this class, so sorting by it follows string order unless it
     * is converted first.
     */
    private String createAt;
    /**
     * Held by reference and null until set, so an evaluation without images may give null rather
     * than an empty list.
     */
    private List<String> imageList;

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

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGoodGrade() {
        return goodGrade;
    }

    public void setGoodGrade(int goodGrade) {
        this.goodGrade = goodGrade;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
