/*
 * Loads a room's goods page by page and deletes selected goods for the host screen, reporting back
 * through the view. pageNo is shared by refresh, load-more and the fault path of getDataList.
 */
package info.zalvevan.fbsp.live.fragment;

import info.zalvevan.fbsp.event.LiveSelectGoodsEvent;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *   主播端 商品列表
 */
public class HostGoodsListPresenter extends AbsBasePresenter<LiveContract.HostGoodsListView> implements LiveContract.HostGoodsListPresenter {
    private int pageNo = 0;

    @Override
    public void onRefresh() {
        pageNo = 0;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getDataList();
    }

    @Override
    public void deleteGoods(String roomId, List<LiveRoomGoods> selectGoods) {
        // The ids keep the order of the selection list, so two selected goods give a two-element
        // array.
        String[] ids = new String[selectGoods.size()];
        for (int i = 0; i < selectGoods.size(); i++) {
            ids[i] = selectGoods.get(i).getId();
        }
        LiveHttpManager.getInstance().hostDeleteGoods(ids, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                mView.removeGoods();
                // removeGoods runs first, so the adapter's selection is already cleared. The new
                // event then resets the fragment's delete label and select-all box.
                EventBus.getDefault().post(new LiveSelectGoodsEvent());
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                mView.show(e.getMessage());
            }
        });

    }

    public void getDataList() {
        LiveHttpManager.getInstance().hostGoodsList(mView.getRoomId(), pageNo, new ResultListener<Page<LiveRoomGoods>>() {
            @Override
            public void result(Page<LiveRoomGoods> liveRoomGoodsPage, List<io.cess.comm.http.Error> list) {
                // A null page leaves the list as it is but still ends the refresh.
                if (liveRoomGoodsPage!=null){
                    mView.setData(liveRoomGoodsPage.getList());
                }
                mView.complete();
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                // A failed load undoes the increment, so the next load-more asks for the same page
                // again: pageNo goes from 2 back to 1, then to 2 on retry. Page 0 stays 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                mView.complete();
                mView.show(e.getMessage());
            }

        });

    }


}
