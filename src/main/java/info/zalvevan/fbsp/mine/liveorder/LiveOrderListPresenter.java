/*
 * Sends HttpComm requests for the paged live order list and for single-order actions, and reports
 * each outcome to a LiveOrderListView. Paging state lives in currentPage: onRefresh resets it to
 * 0, onLoadMore adds one, and getLiveOrderList sends the current value with a page size of 20. The
 * write-alert, payment-alert, delete and detail calls share one lazily created ProgressDialog,
 * which is shown before the request and dismissed on both result and fault. Row-level calls echo
 * their position and order number back to the view. Only the three-argument constructor sets
 * orderState; the two-argument one leaves it at 0.
 */
package info.zalvevan.fbsp.mine.liveorder;

import android.app.ProgressDialog;
import android.content.Context;

import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.DeleteOrderPack;
import info.zalvevan.fbsp.pack.GetCustomerLiveOrderListPack;
import info.zalvevan.fbsp.pack.GetLiveOrderDetailPack;
import info.zalvevan.fbsp.pack.OrderPaymentAlertPack;
import info.zalvevan.fbsp.pack.OrderWriteAlertPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class LiveOrderListPresenter {

    /**
     * Filter sent with each list request from onRefresh and onLoadMore.
     */
    private int orderState;
    private LiveOrderListView mView;
    private int currentPage = 0; //从0开始

    /**
     * Fixed number of orders asked for per page.
     */
    private int pageSize = 20;

    private Context mContext;
    /**
     * One dialog instance is reused by all four action methods and is created on first use with
     * mContext.
     */
    private ProgressDialog mDialog;

    public LiveOrderListPresenter(Context context, int orderState, LiveOrderListView mView) {
        this.orderState = orderState;
        this.mView = mView;
        this.mContext = context;
    }

    public LiveOrderListPresenter(Context mContext, LiveOrderListView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * The callbacks report the page number captured when the request is sent, so a refresh or
     * load-more in between does not change which page the result is reported as.
     */
    public void getLiveOrderList(int orderState) {
        GetCustomerLiveOrderListPack pack = new GetCustomerLiveOrderListPack();
        pack.setOrderState(orderState);
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> orderDetailPage, List<Error> list) {
                // The captured page tells the view whether this is the first page, for example
                // whether an empty result means an empty state.
                mView.customerOrderList(orderDetailPage.getList(), page);
                // Called on both result and fault, so the pull-to-refresh or load-more indicator
                // always stops.
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                // Rolls the counter back only if no refresh or load-more has moved it since this
                // request. At page 2, a load-more to 3 that fails resets it to 2, so the next
                // load-more asks for 3 again. If a refresh has already set it to 0, it is left
                // alone. Page 0 is never decremented.
                if (page > 0 && currentPage == page) {
                    currentPage = page - 1;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });

    }

    /**
     * 催确认
     *
     * @param position
     * @param orderNo
     */
    public void OrderWriteAlert(final int position, final String orderNo) {
        // Lazily creates the shared dialog; the same setup is repeated in each action method
        // below.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        OrderWriteAlertPack request = new OrderWriteAlertPack();
        request.setOrderNo(orderNo);
        HttpComm.request(request, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> list) {
                // Dismisses only a dialog that is still showing, because one dialog serves
                // overlapping requests.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Position and orderNo are the final parameters captured when the request was
                // sent, not values read at response time.
                mView.OrderWriteAlertSucceed(position, orderNo);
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

    /**
     * 催付款
     *
     * @param position
     * @param orderNo
     */
    public void OrderPaymentAlert(final int position, final String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        OrderPaymentAlertPack request = new OrderPaymentAlertPack();
        request.setOrderNo(orderNo);
        HttpComm.request(request, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.OrderPaymentAlertSucceed(position, orderNo);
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

    /**
     * 删除订单
     *
     * @param position
     * @param orderNo
     */
    public void deleteOrder(final int position, final String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        DeleteOrderPack request = new DeleteOrderPack();
        request.setOrderNo(orderNo);
        HttpComm.request(request, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.deleteOrderSucceed(position, orderNo);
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

    /**
     * 直播订单详情
     *
     * @param orderNo
     */
    public void getLiveOrderDetail(String orderNo) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        GetLiveOrderDetailPack request = new GetLiveOrderDetailPack();
        request.setOrderNo(orderNo);
        HttpComm.request(request, new ResultListener<OrderDetail>() {
            @Override
            public void result(OrderDetail orderDetail, List<Error> list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A detail judged empty by DataTypeUtils is dropped silently; the dialog is
                // already dismissed and the view is not told.
                if (!DataTypeUtils.isEmpty(orderDetail)) {
                    mView.liveOrderDetail(orderDetail);
                }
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

    /**
     * Restarts paging at page 0 and refetches with the stored order state.
     */
    public void onRefresh() {
        currentPage = 0;
        getLiveOrderList(orderState);
    }

    /**
     * Advances the page before requesting; getLiveOrderList's fault handler undoes this step when
     * that page fails.
     */
    public void onLoadMore() {
        currentPage += 1;
        getLiveOrderList(orderState);
    }
}
