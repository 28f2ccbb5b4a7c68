/*
 * Pairs the presenter and view interfaces for a commission order list. The presenter loads by
 * commission state and type, and the view receives FindByCommissionType rows with their page
 * number, or an error signal.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import info.zalvevan.fbsp.model.FindByCommissionType;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class MyCommisionOrderContract {
     interface MyCommisionOrderPresenter extends BasePresenter<MyCommisionOrderView> {
        public void onRefresh(int commissionState, int commissionType);

        public void onLoadMore();

        public void onRefresh1();

        void toFindByCommissionType(int commissionState,int commissionType);

    }

    interface MyCommisionOrderView extends BaseView<MyCommisionOrderPresenter> {
        void findByCommissionType(List<FindByCommissionType> datas, int page);
        void   error();
    }
}
