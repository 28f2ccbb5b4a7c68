/*
 * Pairs the MineMain presenter and view. Each presenter method starts one lookup whose result
 * comes back through a matching view method, and getLiveHostRoomId pairs with onLive.
 */
package info.zalvevan.fbsp.mine;

import info.zalvevan.fbsp.model.GetOrderCountModel;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.PartnerCount;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public interface MineMainContract {
    
    public interface MineMainPresenter extends BasePresenter<MineMainView> {

        void getCollectionCount();//获取收藏数量

        void getLiveRoomCount();//关注的直播间数量

        void getMyGoodsCount();//获取我的商品数量

        void getLiveHostRoomId();//获取主播直播间id

        void getCustomerOrPartnerCount();//获取客户或合伙人数量

        void getPartnerCourseState();//获取合伙人课程状态

        void getOrderCount();//获取订单信息

        void isShowMyConsign();//获取是否展示我的寄售
    }

    public interface MineMainView extends BaseView<MineMainPresenter> {

        /**
         * Counts arrive as a String, not a number.
         */
        void setCollectionCount(String msg);//收藏数量

        void setMyGoodsCount(String msg);//我的商品数量

        void setLiveRoomCount(String msg);//关注的直播间数量

        void onLive(LiveRoomInfo liveRoomInfo);//主播直播间信息

        void setCustomerOrPartnerCount(PartnerCount partnerCount);//客户或合伙人数量

        void setPartnerCourseState(int status);//合伙人课程状态

        void setOrderCount(GetOrderCountModel getOrderCount);//处理订单数量

        /**
         * Failure of getOrderCount lands here instead of showError, with no message.
         */
        void setOrderCountError();//订单数量错误

        void setShowMyConsign(String msg);//是否展示我的寄售

        /**
         * Receives the error text of the other lookups' failures; the consign lookup reports none.
         */
        void showError(String errorInfo);
    }
}
