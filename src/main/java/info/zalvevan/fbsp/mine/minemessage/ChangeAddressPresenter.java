/*
 * Sends add, update and delete address requests for ChangeAddressFragment through HttpComm and
 * reports the outcome to the view. Each method shows one shared progress dialog, fills a request
 * package from its arguments, and dismisses the dialog in both the result and fault callbacks. A
 * success reaches the view as a FindUserAddressBean for add and update, or as the id for delete. A
 * failure reaches doNetError with the error message.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.pack.AddAddressPackage;
import info.zalvevan.fbsp.pack.DeleteAddressPackage;
import info.zalvevan.fbsp.pack.UpdataAddressPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ChangeAddressPresenter extends AbsBasePresenter<ChangeAddressContract.ChangeAddressView> implements ChangeAddressContract.ChangeAddressPresenter {

    /**
     * Created from getContext() on first use and reused by all three requests, so overlapping
     * calls share one dialog and the first callback to return dismisses it.
     */
    private ProgressDialog mDialog;
    @Override
    public void toUpdataAddress(int id, String recUserName, String recPhone, String recArea, String recAddress, boolean defaultAddress) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        UpdataAddressPackage updataAddressPackage = new UpdataAddressPackage();
        updataAddressPackage.setId(id);
        updataAddressPackage.setRecUserName(recUserName);
        updataAddressPackage.setRecPhone(recPhone);
        updataAddressPackage.setRecAddress(recAddress);
        updataAddressPackage.setRecArea(recArea);
        updataAddressPackage.setDefaultAddress(defaultAddress);
        // The callback is a raw ResultListener, so the data arrives as Object and is not read; the
        // update result is rebuilt from the method's arguments.
        HttpComm.request(updataAddressPackage, new ResultListener() {
            @Override
            public void result(Object data, List errors) {
                // The isShowing check avoids dismissing a dialog that is no longer shown, for
                // example one already closed by another request's callback.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // This bean carries the submitted fields but no id, and it goes through
                // addAddressPackage, the same view method used for a new address.
                FindUserAddressBean addressBean = new FindUserAddressBean() ;
                addressBean.setRecArea(recArea);
                addressBean.setRecAddress(recAddress);
                addressBean.setRecPhone(recPhone);
                addressBean.setRecUserName(recUserName);
                addressBean.setDefaultAddress(defaultAddress);
                mView.addAddressPackage(addressBean);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The error message goes to the view unchanged, and the view drops it if it has no
                // context.
                mView.doNetError(error.getMessage());
            }
        });
    }

    @Override
    public void toDeleteAddress(int id, String recUserName, String recPhone, String recArea, String recAddress ,boolean defaultAddress) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        // The delete package carries the id together with every address field, filled the same way
        // as the update package.
        final DeleteAddressPackage deleteAddressPackage = new DeleteAddressPackage();
        deleteAddressPackage.setId(id);
        deleteAddressPackage.setRecUserName(recUserName);
        deleteAddressPackage.setRecPhone(recPhone);
        deleteAddressPackage.setRecAddress(recAddress);
        deleteAddressPackage.setRecArea(recArea);
        deleteAddressPackage.setDefaultAddress(defaultAddress);
        HttpComm.request(deleteAddressPackage, new ResultListener() {
            @Override
            public void result(Object data, List errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The server data is passed on unchanged, along with the id from the arguments,
                // which the view pops with.
                mView.deleteAddress(data, id);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.doNetError(error.getMessage());
            }
        });
    }

    @Override
    public void addAddressPackage(final String recUserName, final String recPhone, final String recArea, final String recAddress ,boolean defaultAddress) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        AddAddressPackage
                addAddressPackage = new AddAddressPackage();
        addAddressPackage.setRecUserName(recUserName);
        addAddressPackage.setRecPhone(recPhone);
        addAddressPackage.setRecAddress(recAddress);
        addAddressPackage.setRecArea(recArea);
        addAddressPackage.setDefaultAddress(defaultAddress);
        // Typed as Integer, and that Integer is stored as the bean's id, so only a newly added
        // bean leaves this presenter with an id.
        HttpComm.request(addAddressPackage, new ResultListener<Integer>() {
            @Override
            public void result(Integer id, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                FindUserAddressBean addressBean = new FindUserAddressBean() ;
                addressBean.setRecArea(recArea);
                addressBean.setRecAddress(recAddress);
                addressBean.setRecPhone(recPhone);
                addressBean.setRecUserName(recUserName);
                addressBean.setDefaultAddress(defaultAddress);
                addressBean.setId(id);
                mView.addAddressPackage(addressBean);

            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The fault path matches the other two requests: it dismisses the dialog and then
                // forwards the message to doNetError.
                mView.doNetError(error.getMessage());
            }
        });
    }
}
