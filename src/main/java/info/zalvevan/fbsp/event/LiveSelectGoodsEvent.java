/*
 * Carries a list of LiveRoomGoods. With no constructor arguments, the list is null until
 * setSelectGoodsList is called, and the getter returns the stored reference as is.
 */
package info.zalvevan.fbsp.event;

import info.zalvevan.fbsp.model.LiveRoomGoods;

import java.util.List;

public class LiveSelectGoodsEvent {
    private List<LiveRoomGoods> selectGoodsList;

    public List<LiveRoomGoods> getSelectGoodsList() {
        return selectGoodsList;
    }

    public void setSelectGoodsList(List<LiveRoomGoods> selectGoodsList) {
        this.selectGoodsList = selectGoodsList;
    }
}
