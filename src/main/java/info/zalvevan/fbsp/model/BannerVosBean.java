package info.zalvevan.fbsp.model;

/**
 * A banner: its image and the page resource it opens (0 for none).
 */
public class BannerVosBean {
    private String bannerUrl;
    private int resourceId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
