/*
 * Callbacks through which LiveOrderListPresenter reports results. The page-aware methods let page
 * 0 be treated differently, and each position and orderNo pair echoes the arguments of the request
 * that produced it.
 */
package info.zalvevan.fbsp.mine.liveorder;

import info.zalvevan.fbsp.model.OrderDetail;

import java.util.List;

public interface LiveOrderListView {
    void recyclerCompleted();

    void showError(String message, int currentPage);

    void showError(String message);

    void customerOrderList(List<OrderDetail> orderDetail, int currentPage);

    void OrderWriteAlertSucceed(int position, String orderNo);

    void OrderPaymentAlertSucceed(int position, String orderNo);

    void deleteOrderSucceed(int position, String orderNo);

    void liveOrderDetail(OrderDetail orderDetail);
}
