/*
 * Groups the view and presenter interfaces of the live room screens in pairs. Each view extends
 * BaseView typed by its presenter, and each presenter extends BasePresenter typed by its view. The
 * interfaces are package-private, so only classes in this package can implement them.
 */
package info.zalvevan.fbsp.live.fragment;

import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.LiveOrder;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 *  直播间 接口类
 */

public class LiveContract {


    // 结束界面
    interface LiveEndView extends BaseView<LiveEndPresenter> {

        void updateView(String json);

        void show(String msg);

    }

    interface LiveEndPresenter extends BasePresenter<LiveEndView> {

        void refresh(int playId);

    }

    interface HostAddGoodsListView extends BaseView<HostAddGoodsListPresenter> {
        void show(String hint);
        String getRoomId();
        void setData(List<LiveRoomGoods> list);
        /**
         * Ends the pull-to-refresh after a load, whether it succeeded or failed.
         */
        void complete();
        /**
         * Returns the query text sent with each search load.
         */
        String search();
    }

    interface HostAddGoodsListPresenter extends BasePresenter<HostAddGoodsListView> {
       void onRefresh();
       void onLoadMore();
    }


    interface HostGoodsListView extends BaseView<HostGoodsListPresenter> {
        void show(String hint);

        String getRoomId();

        void setData(List<LiveRoomGoods> list);

        void complete();

        /**
         * Called after a delete request succeeds, to drop the selected rows.
         */
        void removeGoods();
    }


    interface HostGoodsListPresenter extends BasePresenter<HostGoodsListView> {
        void onRefresh();
        void onLoadMore();
        /**
         * goods is the selection to delete, and the presenter sends only their ids.
         */
        void deleteGoods(String roomId, List<LiveRoomGoods> goods);
    }

    interface GoodsOrderView extends BaseView<GoodsOrderPresenter> {
    void show(String hint);
     void resultCreate(AddOrderContent data);
    void resultEdit();
    void resultOrderDetail(OrderDetail data);
    void findUserAddressList(List<FindUserAddressBean> dataLis);
    LiveOrder getOrder();

    }

    interface GoodsOrderPresenter extends BasePresenter<GoodsOrderView> {
    void commitOrder(int orderId);
    void getLiveOrderDetail(String roomId);
    void getFindUserAddressList();

    }

}
