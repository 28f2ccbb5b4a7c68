/*
 * Groups the content of the live main page into four lists: new-style banner beans, plain banner
 * strings, and two lists of live room info held in the living and subscribe fields. Each accessor
 * returns or replaces its list reference without copying it and without handling null.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

public class LiveMainIndexContent {

    private List<BannerVosBean> newBanners;
    private List<LiveRoomInfo> living;
    private List<String> banners;
    private List<LiveRoomInfo> subscribe;

    public List<BannerVosBean> getNewBanners() {
        return newBanners;
    }

    public void setNewBanners(List<BannerVosBean> newBanners) {
        this.newBanners = newBanners;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public List<LiveRoomInfo> getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(List<LiveRoomInfo> subscribe) {
        this.subscribe = subscribe;
    }

    public List<LiveRoomInfo> getLiving() {
        return living;
    }

    public void setLiving(List<LiveRoomInfo> living) {
        this.living = living;
    }
}
