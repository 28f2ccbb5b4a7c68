package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.GetOrderListByCustomer;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 * MVP contract for a paged order list belonging to either a partner or a customer.
 */
public class OrderFromPartnerContract {

    interface OrderFromPartnerPresenter extends BasePresenter<OrderFromPartnerView> {
        void onRefresh();

        void onLoadMore();

        /**
         * In these three methods the first argument selects the query (1, 2 or 3) and the second
         * is the target partner or customer id.
         */
        void toGetParnerOrderListByPartner(int id, int pageNo);

        void toGetOrderListByCustomerOrPartner(int id, int pageNo);

        void toGetOrderListByCustomer(int id, int pageNo);
    }

    interface OrderFromPartnerView extends BaseView<OrderFromPartnerPresenter> {
        /**
         * The type argument is the zero-based page number. Page 0 replaces the list and later
         * pages are appended.
         */
        void getOrderList(List<GetOrderListByCustomer> orderListBy, int type);

        void onSuccess();

        void onFail();
    }
}
