/*
 * Callbacks through which MyOrderPagerPresenter reports page loads, errors and single-order action
 * results to the list screen; the paged showError form lets a failed page 0 replace the whole
 * list.
 */
package info.zalvevan.fbsp.mine.myorder;

import info.zalvevan.fbsp.model.OrderDetail;

import java.util.List;

public interface MyOrderPagerView {

    void customerOrderList(List<OrderDetail> orderDetails,int currentPage,int total);

    void recyclerCompleted();

    void showError(String error, int currentPage);

    void deleteOrderSucceed(int position, String orderNo);

    void showError(String message);

    void giveUpOrderSucceed(int position, String orderNo);

    void receivingOrderSucceed(int position, String orderNo);

    void liveCommentCount(String number);
}
