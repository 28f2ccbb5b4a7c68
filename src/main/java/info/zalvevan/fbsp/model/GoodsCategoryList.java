/*
 * Builds a category tree in which each node holds an id, a name, an icon and a list of nodes of
 * its own type, so the depth has no fixed limit.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

/**
 * A goods category with its children.
 */
public class GoodsCategoryList {
    private int id;
    private String categoryName;
    private String icon;
    /**
     * Nothing sets a default, so a node without children may hold null, and code walking the tree
     * must test for it.
     */
    private List<GoodsCategoryList> childList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<GoodsCategoryList> getChildList() {
        return childList;
    }

    public void setChildList(List<GoodsCategoryList> childList) {
        this.childList = childList;
    }
}
