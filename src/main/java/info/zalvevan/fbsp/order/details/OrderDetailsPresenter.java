/*
 * Runs the order detail requests for the screen. Each public method shows a progress dialog, sends
 * one request pack with the order number through HttpComm, and on reply dismisses the dialog and
 * calls back the view. A load hands the received OrderDetail to customerOrderDetail, while
 * receive, give-up and delete hand back the order number they were given. A failure passes the
 * error message to showError. All five methods share one dialog.
 */
package info.zalvevan.fbsp.order.details;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.pack.CustomerOrderDetailPack;
import info.zalvevan.fbsp.pack.DeleteOrderPack;
import info.zalvevan.fbsp.pack.FranchiseeOrderDetailPack;
import info.zalvevan.fbsp.pack.GiveUpOrderPack;
import info.zalvevan.fbsp.pack.ReceivingOrderPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsPresenter extends AbsBasePresenter<OrderDetailsContract.OrderDetailsView> implements OrderDetailsContract.OrderDetailsPresenter {
    /**
     * Created lazily on the first request with the presenter's context and reused afterwards. If
     * two requests overlap, the first reply dismisses it while the second is still pending.
     */
    private ProgressDialog mDialog;

    @Override
    public void OrderDetail(String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        CustomerOrderDetailPack pack = new CustomerOrderDetailPack();
        pack.setOrderNo(orderNo);
        HttpComm.request(pack, new ResultListener<OrderDetail>() {
            @Override
            public void result(OrderDetail result, List<Error> errorList) {
                // The dismiss comes first, so the dialog closes even when the result is empty and
                // the view hears nothing.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // An empty detail ends here with no view callback at all, neither success nor
                // error.
                if (DataTypeUtils.isEmpty(result)) return;
                mView.customerOrderDetail(result);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Only the message reaches the view; the error object itself goes no further.
                mView.showError(error.getMessage());
            }
        });
    }

    //获取订单详情
    @Override
    public void FranchiseeOrderDetail(String orderNo, int isStore, int isCustomerOrder) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        FranchiseeOrderDetailPack pack = new FranchiseeOrderDetailPack();
        pack.setOrderNo(orderNo);
        pack.setIsStore(isStore);
        // Only this load sends the store and customer-order flags, and its reply goes to the same
        // customerOrderDetail as OrderDetail.
        pack.setIsCustomerOrder(isCustomerOrder);
        HttpComm.request(pack, new ResultListener<OrderDetail>() {
            @Override
            public void result(OrderDetail result, List<Error> errorList) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (DataTypeUtils.isEmpty(result)) return;
                mView.customerOrderDetail(result);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }

    //删除订单
    @Override
    public void deleteOrder(final String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        DeleteOrderPack pack = new DeleteOrderPack();
        pack.setOrderNo(orderNo);
        // This is a raw ResultListener, and the result and error list are both ignored, so any
        // reply that is not a fault counts as success.
        HttpComm.request(pack, new ResultListener() {
            @Override
            public void result(Object result, List errorList) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // orderNo is final so the callback can hand back the number of the deleted order.
                mView.deleteOrderSucceed(orderNo);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }

    //放弃订单
    @Override
    public void giveUpOrderPack(final String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        GiveUpOrderPack pack = new GiveUpOrderPack();
        pack.setOrderNo(orderNo);
        HttpComm.request(pack, new ResultListener() {
            @Override
            public void result(Object result, List errorList) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // As in deleteOrder, any reply that is not a fault is reported as given up.
                mView.giveUpOrderSucceed(orderNo);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });

    }

    //收货
    @Override
    public void ReceivingOrder(final String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        ReceivingOrderPack pack = new ReceivingOrderPack();
        pack.setOrderNo(orderNo);
        // The listener is typed as Object, but as with delete and give-up, the content of the
        // reply is not checked before success is reported.
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errorList) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.receivingOrderSucceed(orderNo);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });

    }


}
