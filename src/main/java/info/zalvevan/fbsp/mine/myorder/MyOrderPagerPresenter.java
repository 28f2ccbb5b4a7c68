/*
 * Loads order-list pages and sends delete, cancel and confirm-receipt requests for one order tab,
 * reporting each outcome to a MyOrderPagerView. The orderState given to the constructor picks the
 * endpoint: 5 requests the return list, 6 the comment list, and any other value the customer order
 * list filtered by that state. All three loaders share currentPage. onRefresh resets it to 0,
 * onLoadMore advances it, and a failed later page steps it back. Each single-order action shows
 * one shared ProgressDialog, which is created from the first context passed in and dismissed on
 * success or fault.
 */
package info.zalvevan.fbsp.mine.myorder;

import android.app.ProgressDialog;
import android.content.Context;

import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.CommentListPack;
import info.zalvevan.fbsp.pack.CustomerOrderListPack;
import info.zalvevan.fbsp.pack.DeleteOrderPack;
import info.zalvevan.fbsp.pack.GetLiveCommentCountPack;
import info.zalvevan.fbsp.pack.GetReturnListPack;
import info.zalvevan.fbsp.pack.GiveUpOrderPack;
import info.zalvevan.fbsp.pack.ReceivingOrderPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class MyOrderPagerPresenter {

    private MyOrderPagerView mView;
    private int orderState;
    /**
     * Zero-based number of the page most recently requested; each page holds pageSize rows.
     */
    private int currentPage = 0;
    private int pageSize = 20;
    /**
     * Created lazily by the first single-order action and reused by later ones, so the context
     * passed on later calls is ignored.
     */
    private ProgressDialog mDialog;

    public MyOrderPagerPresenter(MyOrderPagerView view, int orderState) {
        mView = view;
        this.orderState = orderState;
    }

    /**
     * The parameter shadows the field, and onRefresh and onLoadMore pass that field. A reply whose
     * page object DataTypeUtils.isEmpty treats as empty is not forwarded, but recyclerCompleted
     * still stops the indicator.
     */
    public void getMyOrderList(final int orderState) {
        CustomerOrderListPack pack = new CustomerOrderListPack();
        pack.setOrderState(orderState);
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> orderDetailPage, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(orderDetailPage)) {
                    // page is captured when the request is sent, so a refresh or load-more
                    // started in between does not change the page number reported.
                    mView.customerOrderList(orderDetailPage.getList(), page,orderDetailPage.getTotal());
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                // Rolls back only when the failed page is above 0 and no refresh or load-more has
                // moved currentPage since the request. For example, a load-more raises the page to
                // 3, the request fails, and the page returns to 2, so the next load-more asks for
                // 3 again.
                if (page > 0 && currentPage == page) {
                    currentPage = page - 1;
                }
                // Passing the page number lets the view choose between the full-screen error for
                // page 0 and a toast for later pages.
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Works the same way as getMyOrderList, but requests the return list, which takes no state
     * filter.
     */
    public void getReturnList() {
        GetReturnListPack pack = new GetReturnListPack();
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> orderDetailPage, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(orderDetailPage)) {
                    mView.customerOrderList(orderDetailPage.getList(), page,orderDetailPage.getTotal());
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && currentPage == page) {
                    currentPage = page - 1;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Works the same way as getMyOrderList, but requests the comment list without a state filter.
     */
    public void commentListPack() {
        CommentListPack pack = new CommentListPack();
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> orderDetailPage, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(orderDetailPage)) {
                    mView.customerOrderList(orderDetailPage.getList(), page,orderDetailPage.getTotal());
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && currentPage == page) {
                    currentPage = page - 1;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    public void getLiveCommentCount() {
        HttpComm.request(new GetLiveCommentCountPack(), new ResultListener<Integer>() {
            @Override
            public void result(Integer integer, List<Error> errors) {
                mView.liveCommentCount(String.valueOf(integer));
            }

            @Override
            public void fault(Error error) {
                // A fault is reported with currentPage, so at page 0 it replaces the list with the
                // error layout.
                mView.showError(error.getMessage(), currentPage);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Position and order number pass through to the view unchanged, so the view updates the same
     * row that was confirmed.
     */
    public void deleteOrder(final int position, final String orderNo, Context context) {
        if(mDialog == null) {
            mDialog = new ProgressDialog(context);
        }
        // The message is set on every call because the dialog is shared by all three actions.
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        DeleteOrderPack pack = new DeleteOrderPack();
        pack.setOrderNo(orderNo);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                // The dialog is shared, so another action's reply may already have dismissed it;
                // the isShowing check allows for that.
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.deleteOrderSucceed(position, orderNo);
            }

            @Override
            public void fault(Error error) {
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }

    /**
     * Same pattern as deleteOrder; success calls giveUpOrderSucceed, which keeps the row and
     * changes its state.
     */
    public void giveUpOrderPack(final int position, final String orderNo, Context context) {
        if(mDialog == null) {
            mDialog = new ProgressDialog(context);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        GiveUpOrderPack pack = new GiveUpOrderPack();
        pack.setOrderNo(orderNo);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.giveUpOrderSucceed(position, orderNo);
            }

            @Override
            public void fault(Error error) {
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }

    /**
     * Same pattern as deleteOrder; success calls receivingOrderSucceed, which removes the row.
     */
    public void ReceivingOrder(final int position, final String orderNo, Context context) {
        if(mDialog == null) {
            mDialog = new ProgressDialog(context);
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        ReceivingOrderPack pack = new ReceivingOrderPack();
        pack.setOrderNo(orderNo);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.receivingOrderSucceed(position, orderNo);
            }

            @Override
            public void fault(Error error) {
                if(mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }

    public void onRefresh() {
        // Resetting to 0 before dispatching makes the reply and any fault refer to page 0.
        currentPage = 0;
        if(orderState == 5) {
            getReturnList();
        }else if(orderState == 6) {
            commentListPack();
        }else {
            getMyOrderList(orderState);
        }
    }

    public void onLoadMore() {
        // The page is advanced before the request is sent; the fault handler steps it back if the
        // request fails.
        currentPage += 1;
        if(orderState == 5) {
            getReturnList();
        }else if(orderState == 6) {
            commentListPack();
        }else {
            getMyOrderList(orderState);
        }
    }
}
