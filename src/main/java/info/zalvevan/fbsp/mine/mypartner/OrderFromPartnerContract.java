/*
 * Declares both sides of the partner order list screen. The presenter loads and pages order lists
 * from one of three queries, and the view receives each page together with success or failure
 * signals.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.GetOrderListByCustomer;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class OrderFromPartnerContract {

    interface OrderFromPartnerPresenter extends BasePresenter<OrderFromPartnerView> {
        void onRefresh();

        void onLoadMore();

        void toGetParnerOrderListByPartner(int id, int targetId);

        void toGetOrderListByCustomerOrPartner(int id, int targetId);

        void toGetOrderListByCustomer(int id, int targetId);
    }

    interface OrderFromPartnerView extends BaseView<OrderFromPartnerPresenter> {
        /**
         * pageNo is zero-based. Page 0 replaces the list and later pages are appended.
         */
        void getOrderList(List<GetOrderListByCustomer> orderList, int pageNo);

        void onSuccess();

        void onFail();
    }
}
