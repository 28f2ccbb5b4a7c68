/*
 * Declares the view and presenter interfaces for the customer screen. The presenter issues
 * customer queries, deletes and login-log requests. The view receives each list with the page
 * index it was requested for, the login-log data, and delete and network outcomes.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MyCustomerContract {


    interface MyCustomerView extends BaseView<MyCustomerPresenter> {

        void doNetError(String msg);

        void findByCustomers(List<FindByCustomers> list, int pageNo);

        void getMyCustomersLoginLogs(GetMyCustomersLoginLogs getMyCustomersLoginLogs);

        void findCustomersByPartner(List<FindByCustomers> list, int pageNo);

        void deleteSuc(int position);

        void deleteFail();
    }

    interface MyCustomerPresenter extends BasePresenter<MyCustomerView> {

        void onLoadMore();

        void onRefresh();

        void toFindByCustomers(String search, int type);

        void toGetMyCustomersLoginLogs(int recommendId);
        /**
         * customersId selects the record to delete; position is handed back unchanged through
         * deleteSuc.
         */
        void tpDeleteByCustomersId(int customersId,int position);

        void toFindCustomersByPartner(int partnerId, int type);
    }
}
