/*
 * Store-area result pairing a current area and an areas string with a list of StoreListVoListBean
 * entries, each behind a plain getter and setter.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

public class FindByStoreArea {
    private String currentArea;
    /**
     * A single String, not a list, while the stores come as a list below.
     */
    private String areas;
    private List<StoreListVoListBean> storeListVoList;

    public String getCurrentArea() {
        return currentArea;
    }

    public void setCurrentArea(String currentArea) {
        this.currentArea = currentArea;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public List<StoreListVoListBean> getStoreListVoList() {
        return storeListVoList;
    }

    public void setStoreListVoList(List<StoreListVoListBean> storeListVoList) {
        this.storeListVoList = storeListVoList;
    }
}
