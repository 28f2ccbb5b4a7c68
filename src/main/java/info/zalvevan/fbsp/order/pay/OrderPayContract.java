/*
 * Declares the payment screen's contract. The view shows the order to pay, errors and the start of
 * payment. The presenter queries an order by its number and starts payment with a type and
 * subject.
 */
package info.zalvevan.fbsp.order.pay;

import info.zalvevan.fbsp.model.OrderSurePay;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public interface OrderPayContract {
    interface OrderPayView extends BaseView<OrderPayPresenter> {
        void setPayOrder(OrderSurePay orderSurePay, boolean isOnlinePay);
        void showError(String error);
        void setBeginPay(String subject);
        void toLive();
    }

    interface OrderPayPresenter extends BasePresenter<OrderPayView> {
        void appPayOrderQuery(String ordersNo);

        void setBeginPay(String pay_type, String subject);
    }
}
