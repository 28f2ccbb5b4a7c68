/*
 * Callbacks the presenter uses to pass a page of orders, an error or request completion to the
 * list screen.
 */
package info.zalvevan.fbsp.mine.mypartner.partnerorder;

import info.zalvevan.fbsp.model.OrderDetail;

import java.util.List;

public interface PartnerOrderPagerView {

    void recyclerCompleted();

    void showError(String msg, int mCurrentPage);

    void setCustomerOrder(List<OrderDetail> mOrderDetail, int mCurrentPage);
}
