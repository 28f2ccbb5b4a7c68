/*
 * Requests reviews page by page, 20 at a time, keeping a zero-based page cursor that refresh
 * resets and load-more advances before each request. Each response is reported to the view with
 * the page it was requested for.
 */
package info.zalvevan.fbsp.mine.comment.all;

import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.CommentCompleteListPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 * 全部评价的presenter
 */

public class AllCommentPresenter extends AbsBasePresenter<AllCommentContract.AllCommentView> implements AllCommentContract.AllCommentPresenter {
    private int currentPage = 0;
    private int pageSize = 20;//默认每次请求20

    @Override
    public void getCommentCompleteList() {
        CommentCompleteListPack pack = new CommentCompleteListPack();
        pack.setPageNo(currentPage);
        pack.setPageSize(pageSize);
        // Captured so the callbacks use the page this request was sent with, even if currentPage
        // has moved meanwhile.
        final int requestPage = currentPage;

        HttpComm.request(pack, new ResultListener<Page<GoodsCommentBean>>() {
            @Override
            public void result(Page<GoodsCommentBean> discussPage, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(discussPage)) {
                    // The page number is the one the request was sent with.
                    mView.setCommentCompleteList(discussPage.getList(), requestPage);
                }
            }

            @Override
            public void fault(Error error) {
                // Undoes a failed load-more only if no later call moved the cursor: from page 2,
                // load-more sets 3 and fails, so it returns to 2 and the next load-more asks for 3
                // again.
                if (requestPage > 0 && currentPage == requestPage) {
                    currentPage--;
                }
                mView.showError(error.getMessage());
            }
        });

    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getCommentCompleteList();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        getCommentCompleteList();
    }


}
