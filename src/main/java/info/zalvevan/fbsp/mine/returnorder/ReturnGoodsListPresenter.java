/*
 * Loads the paged list of return-goods orders and single return-goods details over HttpComm, and
 * hands each result to the bound view. The list side shares one `currentPage` counter: `onRefresh`
 * resets it to 0 and `onLoadMore` advances it. Both then call `getReturnList`, whose fault handler
 * can roll the advance back. The two detail methods share one lazily created `ProgressDialog`. It
 * is shown before each request and dismissed in both the result and the fault callbacks.
 */
package info.zalvevan.fbsp.mine.returnorder;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.OrderGoodsVosBean;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetReturnListPack;
import info.zalvevan.fbsp.pack.ReturnGoodsDetailPack;
import info.zalvevan.fbsp.pack.StoreReturnGoodsDetailPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class ReturnGoodsListPresenter extends AbsBasePresenter<ReturnGoodsListContract.ReturnGoodsListView> implements ReturnGoodsListContract.ReturnGoodsListPresenter {
    private int currentPage = 0;
    private int pageSize = 20;
    private ProgressDialog mDialog;


    @Override
    public void getReturnList() {
        GetReturnListPack rlpack = new GetReturnListPack();
        // The page is captured in a final local so the callbacks report and compare the page this
        // request asked for, even if `currentPage` has moved on before the reply arrives.
        final int page = currentPage;
        rlpack.setPageNo(page);
        rlpack.setPageSize(pageSize);
        HttpComm.request(rlpack, new ResultListener<Page<OrderGoodsVosBean>>() {
            @Override
            public void result(Page<OrderGoodsVosBean> data, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(data)) {
                    // The page sent goes with the list so the view can tell a fresh first page (0)
                    // from one to append.
                    mView.setReturnGoodsList(data.getList(), page);
                }
                // This runs whether or not data came back, so the view's refresh or load-more
                // indicator stops in every outcome, including an empty page.
                mView.recyclerCompleted();

            }

            @Override
            public void fault(Error error) {
                mView.showError(error.getMessage(), page);
                // A failed load-more is rolled back only if nothing changed `currentPage` in the
                // meantime. For example, page 3 fails while `currentPage` is still 3, so it
                // becomes 2 and the next load-more asks for 3 again. Page 0 is never decremented,
                // so the counter stays at 0 or above.
                if (page > 0 && currentPage == page) {
                    currentPage--;
                }
                mView.recyclerCompleted();
            }
        });
    }


    /*申请售后的商品详情*/
    @Override
    public void storeReturnGoodsDetail(String orderNo, String goodsSerial, int isStore, int isCustomerOrder) {
        // The dialog is created once and reused by both detail methods. A second call while it is
        // showing just sets the message and shows the same dialog again.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        StoreReturnGoodsDetailPack rlgdpack = new StoreReturnGoodsDetailPack();
        rlgdpack.setOrderNo(orderNo);
        rlgdpack.setGoodsSerial(goodsSerial);
        // The isStore and isCustomerOrder flags are forwarded unchanged.
        rlgdpack.setIsStore(isStore);
        rlgdpack.setIsCustomerOrder(isCustomerOrder);
        HttpComm.request(rlgdpack, new ResultListener<OrderGoodsVosBean>() {
            @Override
            public void result(OrderGoodsVosBean data, List<Error> errors) {
                // The dialog is dismissed before the view is updated. The null and `isShowing`
                // checks keep a dialog that is already gone from being dismissed twice.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // An empty result gives no callback and no error, so the view simply receives
                // nothing.
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.returnGoodsDetail(data);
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

    /*退货商品的详情*/
    @Override
    public void returnGoodsDetail(String orderNo, String goodsSerial) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        // This uses the same flow as `storeReturnGoodsDetail` without the two flags, and delivers
        // to the same `mView.returnGoodsDetail`, so the view cannot tell which request produced
        // the data.
        ReturnGoodsDetailPack rgdpack = new ReturnGoodsDetailPack();
        rgdpack.setOrderNo(orderNo);
        rgdpack.setGoodsSerial(goodsSerial);
        HttpComm.request(rgdpack, new ResultListener<OrderGoodsVosBean>() {
            @Override
            public void result(OrderGoodsVosBean data, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.returnGoodsDetail(data);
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


    @Override
    public void onRefresh() {
        // Refresh always restarts at page 0, discarding however far load-more had advanced.
        currentPage = 0;
        getReturnList();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request is sent. The fault handler in `getReturnList`
        // undoes this step if the request fails.
        currentPage++;
        getReturnList();
    }
}
