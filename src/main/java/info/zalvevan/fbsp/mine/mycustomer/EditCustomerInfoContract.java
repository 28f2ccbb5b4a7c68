/*
 * Contract for editing a customer: the presenter sends the id, name, mobile and WeChat number, and
 * the view gets the result or an error.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import io.cess.comm.http.Error;
import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class EditCustomerInfoContract {
    interface EditCustomerInfoPresenter extends BasePresenter<EditCustomerInfoView> {
        void toUpdateCustomer(int id, String targetName, String targetMobile, String targetWxNumber);
    }
    interface EditCustomerInfoView extends BaseView<EditCustomerInfoPresenter>{
        void updateCustomer(Object obj);
        void onError(Error error);
    }
}
