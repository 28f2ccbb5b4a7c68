/*
 * Loads the goods a host can add to a room, using the view's room id and search text, and hands
 * the result back through the view. onRefresh resets pageNo and onLoadMore raises it before each
 * load. On failure the view gets null, which shows its empty layout, followed by the error text.
 */
package info.zalvevan.fbsp.live.fragment;

import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.model.LiveRoomGoods;

import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class HostAddGoodsListPresenter extends AbsBasePresenter<LiveContract.HostAddGoodsListView> implements LiveContract.HostAddGoodsListPresenter {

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

    public void getDataList() {
        LiveHttpManager.getInstance().hostSearchGoodsList(mView.getRoomId(), mView.search(), new ResultListener() {
            @Override
            public void result(Object o, List list) {
                mView.setData((List<LiveRoomGoods>) o);
                mView.complete();
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                mView.setData(null);
                mView.complete();
                mView.show(e.getMessage());
            }
        });

    }


}
