/*
 * Declares the calls between the delivery-address list screen and its presenter.
 * toFindUserAddressList starts a load. The view then receives the list or an error text, followed
 * by recyclerCompleted.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.FindUserAddressBean;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class DeliveryAddressContract {

    interface DeliveryAddressView extends BaseView<DeliveryAddressPresenter> {
        void findUserAddressList(List<FindUserAddressBean> findUserAddressBeans);
        void showError(String errsg);
        void recyclerCompleted();
    }

    interface DeliveryAddressPresenter extends BasePresenter<DeliveryAddressView> {
        void toFindUserAddressList();
    }

}
