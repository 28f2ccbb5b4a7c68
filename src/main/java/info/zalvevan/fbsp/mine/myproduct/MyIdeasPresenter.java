/*
 * Loads ideas in one of two modes and reports them to the view: store-wide pages of 20 counted by
 * pageNo, or every idea of one goods item once goodsPage has been set. onRefresh resets to page 0
 * and onLoadMore advances it, and a failed page request rolls the counter back so the same page is
 * asked for again.
 */
package info.zalvevan.fbsp.mine.myproduct;

import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetOriginalityByGoodsIdPack;
import info.zalvevan.fbsp.pack.GetOriginalityPageForStorePack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyIdeasPresenter extends AbsBasePresenter<MyIdeasContract.MyIdeasView> implements MyIdeasContract.MyIdeasPresenter {
    /**
     * pageNo is shared by both modes and read only when a store-wide request is built.
     */
    private int pageNo = 0, pageSize = 20;
    private MyGoodsPage goodsPage;

    @Override
    public void onLoadMore() {
        pageNo++;
        if (goodsPage != null) {
            toGetOriginalityByGoodsId(goodsPage);
        } else {
            toGetOriginalityPageForStore();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        if (goodsPage != null) {
            toGetOriginalityByGoodsId(goodsPage);
        } else {
            toGetOriginalityPageForStore();
        }
    }

    @Override
    public void toGetOriginalityPageForStore() {
        GetOriginalityPageForStorePack gpfsp = new GetOriginalityPageForStorePack();
        // The page is captured before sending, so a refresh or load-more during the request cannot
        // change which page the reply is reported as.
        final int requestPageNo = pageNo;
        gpfsp.setPageNo(requestPageNo);
        gpfsp.setPageSize(pageSize);
        HttpComm.request(gpfsp, new ResultListener<Page<GetOriginalityPageForStore>>() {
            @Override
            public void result(Page<GetOriginalityPageForStore> originalityPage, List<Error> errors) {
                if (originalityPage != null) {
                    // The view gets the page number that was sent with this request.
                    mView.getOriginalityPageForStore(originalityPage.getList(), requestPageNo);
                } else {
                    rollbackPage(requestPageNo);
                    mView.onError("");
                }
            }

            @Override
            public void fault(Error error) {
                rollbackPage(requestPageNo);
                mView.onError(error.getMessage());
            }
        });
    }

    private void rollbackPage(int requestPageNo) {
        // Example: pageNo 2, load more makes it 3, page 3 fails, so pageNo returns to 2 and the
        // next load more asks for 3 again. Page 0 is never rolled back, and nothing changes if
        // pageNo moved on meanwhile.
        if (requestPageNo > 0 && pageNo == requestPageNo) {
            pageNo--;
        }
    }

    @Override
    public void toGetOriginalityByGoodsId(MyGoodsPage goodsPage) {
        // goodsPage is never cleared in this class, so after this call onRefresh and onLoadMore
        // stay in goods mode.
        this.goodsPage = goodsPage;
        GetOriginalityByGoodsIdPack gobgp = new GetOriginalityByGoodsIdPack();
        // No page number or size is sent, so the view always gets page 0 and the returned
        // full list replaces what is shown.
        gobgp.setGoodsId(goodsPage.getId());
        HttpComm.request(gobgp, new ResultListener<List<GetOriginalityPageForStore>>() {

            @Override
            public void result(List<GetOriginalityPageForStore> list, List<Error> errors) {
                if (list != null) {
                    mView.getOriginalityByGoodsId(list, 0);
                } else {
                    mView.onError("");
                }
            }

            @Override
            public void fault(Error error) {
                mView.onError(error.getMessage());
            }
        });
    }
}
