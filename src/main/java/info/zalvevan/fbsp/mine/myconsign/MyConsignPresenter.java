package info.zalvevan.fbsp.mine.myconsign;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.MyConsignPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

/**
 *
 * 我的寄售Presenter
 */

public class MyConsignPresenter extends AbsBasePresenter<MyConsignContract.MyConsignView> implements MyConsignContract.MyConsignPresenter{
    /**
     * This is a zero-based page index, 20 items per page. onRefresh resets it to 0, and onLoadMore
     * increments it before fetching, so the first load-more asks for page 1.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    @Override
    public void onRefresh() {
        pageNo = 0;
        getConsigeData();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getConsigeData();
    }

    @Override
    public void getConsigeData() {
        MyConsignPackage mcp = new MyConsignPackage();
        mcp.setPageNo(pageNo);
        final int requestPage = pageNo;
        mcp.setPageSize(pageSize);
        HttpComm.request(mcp, new ResultListener<Page<GoodsSaleDetail>>() {
            @Override
            public void result(Page<GoodsSaleDetail> goodsSaleDetailPage, List<Error> errors) {
                if (goodsSaleDetailPage!=null){
                    // The page number is the one captured when the request was sent. The
                    // view uses it to tell a first page from later ones. A null page is dropped
                    // and the view is not called.
                    mView.setConsignData(goodsSaleDetailPage.getList(),requestPage);
                }
            }

            @Override
            public void fault(Error e) {
                if (requestPage > 0 && pageNo == requestPage) {
                    pageNo--;
                }
                mView.onError(e.getMessage());
            }
        });


    }
}
