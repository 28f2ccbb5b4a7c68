/*
 * Pairs a presenter that loads one order's tracking and forwards refresh and load-more requests
 * with a view that shows the tracking, errors and the end of a refresh.
 */
package info.zalvevan.fbsp.order.tracking;

import info.zalvevan.fbsp.model.OrderTracking;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * Description :   订单跟踪Mvp接口
 */

public interface OrderTrackingContract {
    /**
     * 订单跟踪Presenter
     */
    interface OrderTrackingPresenter extends BasePresenter<OrderTrackingView> {
        void AddOrderTracking(String orderNo); //订单跟踪
        void onRefresh();
        void onLoadMore();
    }

    /**
     * 订单跟踪接口View
     */
    interface OrderTrackingView extends BaseView<OrderTrackingPresenter> {
        void showError(String errMsg);  //出现错误时弹框显示错误信息
        void setOrderTracking(OrderTracking orderTracking); //订单跟踪数据设置到View
        void onRefresh(); //刷新
        void onLoadMore(); //加载更多
        /**
         * The fragment calls this from notifyViewComplete to stop the scroll view's refresh
         * indicator.
         */
        void recyclerCompleted(); //完成
    }

}
