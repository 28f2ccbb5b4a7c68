/*
 * View and presenter pair for customer orders, with no methods beyond the base interfaces.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class CustomerOrderContract {
    interface CustomerOrderPresenter extends BasePresenter<CustomerOrderView>{

    }
    interface CustomerOrderView extends BaseView<CustomerOrderPresenter>{

    }
}
