/*
 * Describes one specification of a product category as a plain mutable bean: its id, display name,
 * owning category id, tag text and the option entries belonging to it. Each accessor only reads or
 * writes its one field, and getGoodsSpecOptions returns the same list reference that was set.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

public class GoodsSpec {

    private int goodsCategoryId;
    /**
     * Tags are a single String here, whereas GoodsSaleDetail keeps them as a List.
     */
    private String goodsTags;
    private int id;
    private String specName;
    private List<GoodsSpecOptionsBean> goodsSpecOptions;

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(String goodsTags) {
        this.goodsTags = goodsTags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<GoodsSpecOptionsBean> getGoodsSpecOptions() {
        return goodsSpecOptions;
    }

    public void setGoodsSpecOptions(List<GoodsSpecOptionsBean> goodsSpecOptions) {
        this.goodsSpecOptions = goodsSpecOptions;
    }

}
