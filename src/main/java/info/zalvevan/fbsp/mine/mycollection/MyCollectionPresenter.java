/*
 * Loads the user's collected goods page by page with optional time and buy-state filters, and
 * sends uncollect, batch uncollect and add-to-cart requests through HttpComm, reporting each
 * outcome to the view. currentPage is shared by refresh, load-more and the list fault handler,
 * while each list request keeps its own page number for its callbacks. Filters are stored as the
 * text shown in the UI and turned into request codes only when the list request is built. Each of
 * the other actions shows a ProgressDialog, which both of its callbacks dismiss.
 */
package info.zalvevan.fbsp.mine.mycollection;

import android.app.ProgressDialog;
import android.text.TextUtils;

import info.zalvevan.fbsp.model.AddCart;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.CollectionAddCartPack;
import info.zalvevan.fbsp.pack.DeleteCollectionBatchPack;
import info.zalvevan.fbsp.pack.DeleteGoodsCollectionPack;
import info.zalvevan.fbsp.pack.GetCollectionListPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyCollectionPresenter extends AbsBasePresenter<MyCollectionContract.MyCollectionView> implements
        MyCollectionContract.MyCollectionPresenter {

    /**
     * Zero-based page number of the latest list request.
     */
    private int currentPage = 0;//当前加载第几页
    private int pageSize = 20;
    private String weekOrMonth;//日期筛选
    private String isBuy;//是否结缘筛选

    @Override
    public void onRefresh() {
        currentPage = 0;
        getCollectionList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed request moves it back in fault.
        currentPage++;
        getCollectionList();
    }

    @Override
    public void setWeekOrMonth(String weekOrMonth) {
        this.weekOrMonth = weekOrMonth;
    }

    @Override
    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public void getCollectionList() {

        GetCollectionListPack pack = new GetCollectionListPack();
        pack.setPageSize(pageSize);
        pack.setPageNo(currentPage);
        // Callbacks use the page this request asked for, even if currentPage changes before they
        // run; for example, load-more sets page 2, then a refresh resets it to 0.
        final int requestPage = currentPage;
        // "未结缘" is sent as "0" and "已结缘" as "1"; any other text, such as the "请选择" placeholder,
        // sends no buy-state filter.
        if (!TextUtils.isEmpty(isBuy)) {
            if ("未结缘".equals(isBuy)) {
                pack.setIsBuy("0");
            } else if ("已结缘".equals(isBuy)) {
                pack.setIsBuy("1");
            }
        }

        // "一周内" maps to "week" and "一月内" to "month". Anything else sends no time filter.
        if (!TextUtils.isEmpty(weekOrMonth)) {
            if ("一周内".equals(weekOrMonth)) {
                pack.setWeekOrMonth("week");
            } else if ("一月内".equals(weekOrMonth)) {
                pack.setWeekOrMonth("month");
            }
        }

        HttpComm.request(pack, new ResultListener<Page<GoodsSaleDetail>>() {
            @Override
            public void result(Page<GoodsSaleDetail> result, List<Error> errors) {
                // When DataTypeUtils.isEmpty reports the result empty, the view is not given a
                // list, but recyclerCompleted still runs to end the pull or load indicator.
                if (!DataTypeUtils.isEmpty(result)) {
                    mView.setCollectionList(result.getList(), requestPage);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error fault) {
                mView.recyclerCompleted();
                mView.showError(fault.getMessage(), requestPage);
                // Rolls back only a failed later page that is still the current one; for example,
                // load-more from 1 to 2 fails, so currentPage returns to 1 and the next load asks
                // for 2 again, but if a refresh reset it to 0 meanwhile it stays 0.
                if (requestPage > 0 && currentPage == requestPage) currentPage--;
            }

        });

    }

    @Override
    public void deleteCollectionBatch(List<String> idList, int position) {
        // A context is needed for the dialog; without one, no request is sent and the view is not
        // told.
        if (getContext() == null) return;
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("正在取消收藏请稍后");
        dialog.show();
        DeleteCollectionBatchPack pack = new DeleteCollectionBatchPack();
        pack.setGoodsIds(idList);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List<Error> errors) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // The view gets back the same ids and position that were passed in, not data from
                // the response.
                mView.deleteCollectionBatch(idList, position);
            }

            @Override
            public void fault(Error fault) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                mView.showError("取消收藏失败");
            }

        });
    }

    @Override
    public void deleteGoodsCollection(String goodsId, int position) {
        if (getContext() == null) return;
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("正在取消收藏请稍后");
        dialog.show();
        DeleteGoodsCollectionPack pack = new DeleteGoodsCollectionPack();
        pack.setGoodsId(goodsId);

        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object object, List<Error> errors) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // The position was taken when the row was tapped, and the view removes the row at
                // that index.
                mView.deleteCollection(goodsId, position);
            }

            @Override
            public void fault(Error fault) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                mView.showError("取消收藏失败");
            }

        });

    }

    @Override
    public void toAddCart(int position, String goodsId, String goodsCollectionId) {
        if (getContext() == null) return;
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("正在添加购物车请稍后");
        dialog.show();

        CollectionAddCartPack pack = new CollectionAddCartPack();
        pack.setGoodsId(goodsId);
        pack.setGoodsCollectionId(goodsCollectionId);
        HttpComm.request(pack, new ResultListener<AddCart>() {
            @Override
            public void result(AddCart result, List<Error> errors) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                mView.addCart(position);
            }

            @Override
            public void fault(Error fault) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // Add-to-cart failures show the server's message, while the uncollect failures
                // show fixed text.
                mView.showError(fault.getMessage());
            }

        });
    }
}
