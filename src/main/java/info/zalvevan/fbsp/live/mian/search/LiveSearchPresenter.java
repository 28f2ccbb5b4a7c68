/*
 * Runs paged room searches over HttpComm, 20 rooms per page, with pages counted from 0.
 * currentPage and condition are shared by onRefresh, onLoadMore and the request callbacks: refresh
 * resets the page, load more advances it, and both rerun the last condition. A result page goes to
 * the view's searchRoomByCondition and a failure goes to onError.
 */
package info.zalvevan.fbsp.live.mian.search;

import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.SearchRoomByConditionPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class LiveSearchPresenter extends AbsBasePresenter<LiveSearchContract.LiveSearchView> implements LiveSearchContract.LiveSearchPresenter{
    private int currentPage = 0;
    private int pageSize = 20;
    private String condition;

    @Override
    public void onLoadMore() {
        currentPage++;
        toSearchRoomByCondition(condition);
    }
    @Override
    public void onRefresh() {
        currentPage = 0;
        toSearchRoomByCondition(condition);
    }
    @Override
    public void toSearchRoomByCondition(String condition){
        // The condition is kept for refresh and load more. A new condition starts again at page 0.
        if (condition == null ? this.condition != null : !condition.equals(this.condition)) {
            currentPage = 0;
        }
        this.condition = condition;
        SearchRoomByConditionPackage srbcp = new SearchRoomByConditionPackage();
        // The page is captured so the failure callback can tell whether currentPage has moved
        // since this request.
        final int requestPage = currentPage;
        srbcp.setPageNo(requestPage);
        srbcp.setPageSize(pageSize);
        srbcp.setCondition(condition);
        HttpComm.request(srbcp,new ResultListener() {
            @Override
            public void result(Object result, List list) {
                // A null result sends nothing to the view.
                if(result != null) {
                    Page page = (Page) result;
                    mView.searchRoomByCondition(page.getList());
                }
            }

            @Override
            public void fault(Error error) {
                // Rolls back a failed load more: if page 2 fails and currentPage is still 2, it
                // returns to 1, so the next load more asks for page 2 again; page 0 and pages
                // already replaced by a refresh are left alone.
                if (requestPage > 0 && currentPage == requestPage) {
                    currentPage--;
                }
                mView.onError(error);
            }
        });
    }
}
