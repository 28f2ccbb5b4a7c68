/*
 * Declares a POST request for the goods of one category. The reply is a Page of GoodsSaleDetail.
 * Along with paging, it carries a category id, a sort text, a tag list and a JSON string of filter
 * choices, and each one can be set on its own.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

/**
 * Pages the goods of a category, sorted and filtered.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/goods/getGoodsList")
@HttpPackageReturnType(value = Page.class, parameterizedType = GoodsSaleDetail.class)
public class GetGoodsListPack extends FbspHttpPackage {
    /**
     * The page number. It is 0 unless set.
     */
    @HttpParam
    private int pageNo;

    /**
     * Items per page. It defaults to 0.
     */
    @HttpParam
    private int pageSize;

    /**
     * The category to list. As an int it is 0 when unset, and nothing here checks that it names a
     * real category.
     */
    @HttpParam
    private int categoryId;

    /** for example "sale_price,asc" */
    @HttpParam
    private String sort;

    /**
     * The tags to filter by. It is null until setTagList is called, and the stored list is the
     * caller's own reference.
     */
    @HttpParam
    private List<String> tagList;

    /** JSON list of RequestParam */
    @HttpParam
    private String choseJson;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getSort() {
        return sort;
    }

    /**
     * Stores the text unchanged. The field and a direction are written together in one string, as
     * the example above shows, and nothing here checks that format.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getChoseJson() {
        return choseJson;
    }

    /**
     * The caller must turn its filter list into JSON text before calling this; the value is stored
     * as given.
     */
    public void setChoseJson(String choseJson) {
        this.choseJson = choseJson;
    }
}
