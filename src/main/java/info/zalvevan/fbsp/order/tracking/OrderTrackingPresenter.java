/*
 * Loads one order's tracking over HttpComm behind a progress dialog and passes the result or fault
 * message to the view. It keeps the last order number so onRefresh can request the same order
 * again.
 */
package info.zalvevan.fbsp.order.tracking;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.OrderTracking;
import info.zalvevan.fbsp.pack.AddOrderTrackingPack;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * Description : 订单跟踪功能逻辑实现
 */

public class OrderTrackingPresenter extends AbsBasePresenter<OrderTrackingContract.OrderTrackingView>
        implements OrderTrackingContract.OrderTrackingPresenter{

    private ProgressDialog mDialog; //数据加载框

    //订单号
    private String orderNo;
    /**
     * 订单跟踪
     */
    @Override
    public void AddOrderTracking(final String orderNumber) {
        orderNo = orderNumber;
        // The dialog is created once and reused across calls, with its message reset each time.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        AddOrderTrackingPack addOrderTrackingBean = new AddOrderTrackingPack();
        addOrderTrackingBean.setOrderNo(orderNumber);

        HttpComm.request(addOrderTrackingBean, new ResultListener<OrderTracking>() {
            @Override
            public void result(OrderTracking data, List<io.cess.comm.http.Error> error) {
                // The dialog is dismissed on both the result and fault paths before the view is
                // updated, so it does not stay up once a reply arrives.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                mView.setOrderTracking(data);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });

    }

    @Override
    public void onRefresh(){
        // This re-requests the order from the last AddOrderTracking call. orderNo is null if none
        // was made, and then no request is sent.
        if (orderNo != null) {
            AddOrderTracking(orderNo);
        }
        // This view call runs right after the request is sent, not after its reply.
        mView.onRefresh();
    }

    @Override
    public void onLoadMore(){
        // There is no paging of tracking data; load-more only forwards to the view.
        mView.onLoadMore();
    }
}
