/*
 * Pairs the order detail screen with its presenter. The view asks the presenter to load, receive,
 * give up or delete an order by its number, and the presenter answers through the matching view
 * callback or through showError.
 */
package info.zalvevan.fbsp.order.details;

import info.zalvevan.fbsp.model.OrderDetail;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * 订单详情页
 */
public interface OrderDetailsContract {
    //订单详情
    interface OrderDetailsView extends BaseView<OrderDetailsPresenter> {
        void customerOrderDetail(OrderDetail orderDetail);//订单详情成功
        void receivingOrderSucceed(String orderNo);//收货成功
        void giveUpOrderSucceed(String orderNo);//放弃订单成功
        void deleteOrderSucceed(String orderNo);//删除订单成功
        void showError(String error);
    }

    interface OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.OrderDetailsView> {
        void OrderDetail(String orderNo);
        /**
         * Both load methods answer through customerOrderDetail; the two int flags are sent in the
         * request exactly as given.
         */
        void FranchiseeOrderDetail(String orderNo, int isStore, int isCustomerOrder);
        void ReceivingOrder(String orderNo);//收货
        void giveUpOrderPack(String orderNo);//放弃订单
        void deleteOrder(String orderNo);//删除订单

    }

}
