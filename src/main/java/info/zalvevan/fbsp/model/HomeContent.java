/*
 * Groups everything the home page gets in one reply; the lists and the page stay null until set,
 * and the getters return them as stored.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

/**
 * The home page: banners, categories, the category title and a page of goods.
 */
public class HomeContent {
    private List<BannerVosBean> bannerVos;
    private List<HomeGoodsCategory> configList;
    private String title;
    /**
     * One page of goods wrapped in Page, which also carries the row count across all pages.
     */
    private Page<GoodsSaleDetail> goods;

    public List<BannerVosBean> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<BannerVosBean> bannerVos) {
        this.bannerVos = bannerVos;
    }

    public List<HomeGoodsCategory> getConfigList() {
        return configList;
    }

    public void setConfigList(List<HomeGoodsCategory> configList) {
        this.configList = configList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Page<GoodsSaleDetail> getGoods() {
        return goods;
    }

    public void setGoods(Page<GoodsSaleDetail> goods) {
        this.goods = goods;
    }
}
