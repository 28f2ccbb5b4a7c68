/*
 * Sends edited customer details to the server as an EditCustomerInfoPackage through HttpComm and
 * passes the reply to the attached view. A successful result goes to updateCustomer, and a failure
 * goes to onError.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import info.zalvevan.fbsp.pack.EditCustomerInfoPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class EditCustomerInfoPresenter extends AbsBasePresenter<EditCustomerInfoContract.EditCustomerInfoView> implements EditCustomerInfoContract.EditCustomerInfoPresenter {

    @Override
    public void toUpdateCustomer(int id, String backUserName, String mobile, String weixin) {
        EditCustomerInfoPackage editCustomerInfoPackage=new EditCustomerInfoPackage();
        editCustomerInfoPackage.setId(id);
        editCustomerInfoPackage.setBackUserName(backUserName);
        editCustomerInfoPackage.setWeixin(weixin);
        // The listener reads mView each time a callback fires, not when the request is made.
        HttpComm.request(editCustomerInfoPackage, new ResultListener() {
            @Override
            public void result(Object object, List objects) {
                mView.updateCustomer(object);
            }
            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.onError(error);
            }
        });
    }
}
