/*
 * Runs the network calls behind the order confirmation screen: the order detail, the user's
 * addresses and the order submission. commitOrder sends type 1 to createOrder and any other value
 * to editOrder. Both read the form through the view's getOrder and stop when it returns null.
 * Results go back to the view through its callback methods. One progress dialog is created on
 * first use and shared by the address load and the edit request.
 */
package info.zalvevan.fbsp.live.fragment;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.AddOrderContent;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.model.LiveOrder;
import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.pack.FindUserAddressListPackage;
import info.zalvevan.fbsp.pack.LiveDefinedCompletionPackage;
import info.zalvevan.fbsp.pack.LiveOrderCompletionPackage;
import info.zalvevan.fbsp.pack.LiveOrderDetailPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class LiveOrderPresenter extends AbsBasePresenter<LiveContract.GoodsOrderView> implements LiveContract.GoodsOrderPresenter {

    private ProgressDialog mDialog;


    @Override
    public void commitOrder(int type) {
        // Only 1 creates an order; every other value, including 2, edits.
        if (type == 1) {//创建订单
            createOrder();
        } else {//编辑订单
            editOrder();
        }
    }

    @Override
    public void getFindUserAddressList() {
        // Created once and shared with editOrder.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        HttpComm.request(new FindUserAddressListPackage(), new ResultListener<List<FindUserAddressBean>>() {

            @Override
            public void result(List<FindUserAddressBean> result, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                LiveOrderPresenter.this.mView.findUserAddressList(result);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                LiveOrderPresenter.this.mView.show(error.getMessage());
            }
        });
    }

    @Override
    public void getLiveOrderDetail(String orderNo) {
        // The detail request runs without the progress dialog.
        LiveOrderDetailPackage orderDetailPackage = new LiveOrderDetailPackage();
        orderDetailPackage.setOrderNo(orderNo);
        HttpComm.request(orderDetailPackage, new ResultListener<OrderDetail>() {

            @Override
            public void result(OrderDetail result, List<Error> errors) {
                // A result without a goods list is dropped without telling the view, and the
                // errors list is not read.
                if (result != null && result.getOrderGoodsVos() != null) {
                    LiveOrderPresenter.this.mView.resultOrderDetail(result);
                }
            }

            @Override
            public void fault(Error error) {
                LiveOrderPresenter.this.mView.show(error.getMessage());
            }
        });
    }


    /**
     * 创建订单
     */
    private void createOrder() {
        // No progress dialog is shown on this path, unlike editOrder.
        final LiveOrder order = mView.getOrder();
        if(order == null){//做了为空的处理
            return;
        }
        LiveDefinedCompletionPackage pack = new LiveDefinedCompletionPackage();
        pack.setAddress(order.getOrderAddress());
        pack.setAddressUserName(order.getOrderPerson());
        pack.setAddressPhone(order.getOrderPhone());
        pack.setOrderNo(order.getOrderNo());
        // The final order is captured so the callback can copy its receiver fields.
        HttpComm.request(pack, new ResultListener<AddOrderContent>() {

            @Override
            public void result(AddOrderContent result, List erros) {
                // An empty response is reported to the view. Otherwise the receiver fields are copied
                // from the local order into the response before it goes to the payment screen.
                if (result == null) {
                    mView.show("订单创建失败");
                    return;
                }
                result.setRecUserName(order.getOrderPerson());
                result.setRecPhone(order.getOrderPhone());
                result.setRecAddress(order.getOrderAddress());
                mView.resultCreate(result);
            }

            @Override
            public void fault(Error error) {
                mView.show(error.getMessage());
            }
        });
    }

    /**
     * 编辑订单
     */
    private void editOrder() {
        // The form is checked before the dialog appears, so a rejected form only shows getOrder's
        // toast.
        LiveOrder order = mView.getOrder();
        if(order == null){//做了为空的处理
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        LiveOrderCompletionPackage pack = new LiveOrderCompletionPackage();
        pack.setAddress(order.getOrderAddress());
        pack.setAddressUserName(order.getOrderPerson());
        pack.setAddressPhone(order.getOrderPhone());
        pack.setOrderNo(order.getOrderNo());
        HttpComm.request(pack, new ResultListener<String>() {

            // The response string and errors are ignored. Any reply that is not a fault counts as
            // success and runs resultEdit.
            @Override
            public void result(String result, List erros) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.resultEdit();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.show(error.getMessage());
            }
        });
    }
}
