/*
 * Loads comment pages over HTTP for the comment list view and tracks the paging cursor and current
 * filter. setCategory stores the category, goods id and comment type, and onRefresh or onLoadMore
 * moves the page cursor before calling getShareOrderList. Each request captures the page and the
 * refresh generation. Responses from an older generation are dropped, so results from an earlier
 * filter cannot reach the view.
 */
package info.zalvevan.fbsp.goods.comment;

import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetShareOrderListPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class CommentMorePresenter extends AbsBasePresenter<CommentMoreContract.CommentMoreView> implements CommentMoreContract.CommentMorePresenter {

    /**
     * Page index sent as pageNo; 0 is the first page, and the view uses 0 to decide between the
     * empty or error state and a toast.
     */
    private int currentPage = 0;
    private int pageSize = 20;
    /**
     * Incremented by each refresh. A callback whose captured value differs from the current one
     * returns without touching the view.
     */
    private int requestGeneration = 0;

    private int category;
    private String goodsId;
    private int commentType;

    public void setCategory(int category,String goodsId, int commentType){
        this.category = category;
        this.goodsId = goodsId;
        this.commentType = commentType;
    }


    @Override
    public void getShareOrderList(int category, String goodsId, int commentType) {
        GetShareOrderListPack pack = new GetShareOrderListPack();
        pack.setCategory(category);
        pack.setCommentType(commentType);
        pack.setGoodsId(goodsId);
        pack.setPageNo(currentPage);
        pack.setPageSize(pageSize);
        // Captured so the callback reports the page this request asked for, even if currentPage
        // has moved since.
        final int page = currentPage;
        final int generation = requestGeneration;
        HttpComm.request(pack, new ResultListener<Page<GoodsCommentBean>>() {
            @Override
            public void result(Page<GoodsCommentBean> data, List<Error> warns) {
                if (generation != requestGeneration) {
                    return;
                }
                // A null or empty Page produces no list update, but recyclerCompleted still runs
                // so the list's refresh or load state is ended.
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setShareOrderList(data.getList(), page,commentType);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (generation != requestGeneration) {
                    return;
                }
                // Rolls the cursor back so the next load-more retries the same page. For example,
                // a load-more from 2 to 3 that fails resets it to 2, and the next onLoadMore asks
                // for 3 again. Page 0 has nothing to roll back.
                if (page > 0) {
                    currentPage = page - 1;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }


    @Override
    public void onRefresh() {
        currentPage = 0;
        requestGeneration++;
        getShareOrderList(category, goodsId,commentType);
    }

    @Override
    public void onLoadMore() {
        // The cursor advances before the request; a failure undoes it in fault.
        currentPage++;
        getShareOrderList(category, goodsId,commentType);
    }
}
