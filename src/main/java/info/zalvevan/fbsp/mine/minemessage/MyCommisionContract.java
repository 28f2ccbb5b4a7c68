/*
 * Declares the commission screen's presenter and view: the presenter loads commissions by state,
 * repeats the last load on refresh and requests a commission value, and the view receives the data
 * with its state, the value, or an error message.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class MyCommisionContract {
    interface MyCommisionPresenter extends BasePresenter<MyCommisionView> {
        void toFindCommissionByCommissionStatus(int state);
        void onRefresh();
        void toGetCommission();
    }

    interface MyCommisionView extends BaseView<MyCommisionPresenter> {
        void findCommissionByCommissionStatus(FindCommissionByCommissionStatus findCommissionByCommissionStatus,int state);
        void onError(String message);
        void getCommission(String commission);
    }
}
