/*
 * Loads the user's address list with a FindUserAddressListPackage and forwards the result or the
 * error text to the view. In every case it ends with recyclerCompleted, which stops the list's
 * refresh state.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.pack.FindUserAddressListPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class DeliveryAddressPresenter extends AbsBasePresenter<DeliveryAddressContract.DeliveryAddressView> implements DeliveryAddressContract.DeliveryAddressPresenter {

    @Override
    public void toFindUserAddressList() {
        FindUserAddressListPackage findUserAddressListPackage = new FindUserAddressListPackage();
        HttpComm.request(findUserAddressListPackage, new ResultListener() {
            @Override
            public void result(Object obj, List warns) {
                // A null result leaves the view's current rows and state unchanged, but
                // recyclerCompleted still runs.
                if (null != obj){
                    // Unchecked cast: the response is assumed to be a list of FindUserAddressBean,
                    // which is what the view's method expects.
                    mView.findUserAddressList((List) obj);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage());
                mView.recyclerCompleted();
            }
        });
    }
}
