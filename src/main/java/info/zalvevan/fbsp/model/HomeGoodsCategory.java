/*
 * Describes one entry of the home page's category row as plain fields.
 */
package info.zalvevan.fbsp.model;

/**
 * A category entry of the home page; type 0 opens the category page.
 */
public class HomeGoodsCategory {
    /**
     * An int with no checks; only 0 has a meaning stated here, and 0 is also what it holds if
     * never set.
     */
    private int type;
    /**
     * The category id as an int, matching the int id of GoodsCategoryList.
     */
    private int goodsCategoryId;
    private String name;
    private String iconUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
