/*
 * Loads the product lists page by page and makes shelf changes through HttpComm, reporting every
 * outcome to MyProductView. Type 0 loads the delisted list with MyGoodsSoldPagePackage, and any
 * other type loads the on-sale list with MyGoodsPagePackage. onRefresh, onLoadMore and onTabClick
 * reuse that choice and differ only in how they set the shared pageNo. Each list request captures
 * its page number, so the reply is tagged with the right page and a failed load-more can hand its
 * page back.
 */
package info.zalvevan.fbsp.mine.myproduct;

import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GoodsDownShelversPackage;
import info.zalvevan.fbsp.pack.GoodsUpShelversPackage;
import info.zalvevan.fbsp.pack.MyGoodsPagePackage;
import info.zalvevan.fbsp.pack.MyGoodsSoldPagePackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyProductPresenter extends AbsBasePresenter<MyProductContract.MyProductView> implements MyProductContract.MyProductPresenter {
    /**
     * Next page to request, shared by both lists; refresh and tab changes reset it to 0, and
     * load-more raises it.
     */
    private int pageNo = 0;
    private int pageSize = 20;

    /**
     * Set only by toMyGoodsPage and toMyGoodsSold, so onRefresh and onLoadMore repeat whichever
     * list was requested last.
     */
    private int type;

    @Override
    public void onLoadMore() {
        // Raised before the request; fault lowers it again so the same page is retried next time.
        pageNo++;
        if (type == 0) {
            toMyGoodsSold(type);
        } else {
            toMyGoodsPage(type);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        if (type == 0) {
            toMyGoodsSold(type);
        } else {
            toMyGoodsPage(type);
        }
    }

    @Override
    public void onTabClick(int type) {
        pageNo = 0;
        if (type == 0) {
            toMyGoodsSold(type);
        } else {
            toMyGoodsPage(type);
        }
    }

    @Override
    public void toMyGoodsPage(int type) {
        this.type = type;
        MyGoodsPagePackage myGoodsPagePackage = new MyGoodsPagePackage();
        // Fixed copy of pageNo for the callbacks, because a refresh or load-more can change pageNo
        // before this reply arrives.
        final int page = pageNo;
        myGoodsPagePackage.setPageNo(page);
        myGoodsPagePackage.setPageSize(pageSize);
        HttpComm.request(myGoodsPagePackage, new ResultListener<Page<MyGoodsPage>>() {
            @Override
            public void result(Page<MyGoodsPage> data, List<Error> errors) {
                // Non-null pages reach the view; otherwise the first error, if any, is reported.
                if (data != null) {
                    mView.myGoodsPage(data.getList(),page);
                } else {
                    mView.onError(errors != null && !errors.isEmpty() ? errors.get(0).getMessage() : "");
                }
            }

            @Override
            public void fault(Error e) {
                // Rolls back only a load-more page that is still current: if page 3 fails while
                // pageNo is 3, pageNo returns to 2; if a refresh has already reset pageNo to 0, it
                // stays 0.
                if (page > 0 && pageNo == page) {
                    pageNo--;
                }
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toMyGoodsSold(int type) {
        this.type = type;
        MyGoodsSoldPagePackage myGoodsSoldPagePackage = new MyGoodsSoldPagePackage();
        final int page = pageNo;
        myGoodsSoldPagePackage.setPageNo(page);
        myGoodsSoldPagePackage.setPageSize(pageSize);
        HttpComm.request(myGoodsSoldPagePackage, new ResultListener<Page<MyGoodsPage>>() {
            @Override
            public void result(Page<MyGoodsPage> data, List<Error> errors) {
                if (data != null) {
                    mView.myGoodsSoldPage(data.getList(),page);
                } else {
                    mView.onError(errors != null && !errors.isEmpty() ? errors.get(0).getMessage() : "");
                }
            }

            @Override
            public void fault(Error e) {
                if (page > 0 && pageNo == page) {
                    pageNo--;
                }
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toGoodsDownShelvers(int position,String goodsId) {
        GoodsDownShelversPackage downShelversPackage = new GoodsDownShelversPackage();
        downShelversPackage.setGoodsId(goodsId);
        // -1 is one of the two statuses the adapter draws as delisted.
        downShelversPackage.setActivityStatus("-1");
        HttpComm.request(downShelversPackage, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                // result passes the position on without checking data or errors, and the view then
                // removes that row.
                mView.goodsDownShelvers(position);
            }

            @Override
            public void fault(Error e) {
                mView.onError(e.getMessage());
            }
        });
    }

    @Override
    public void toGoodsUpShelvers(int position,String goodsId) {
        GoodsUpShelversPackage goodsUpShelversPackage = new GoodsUpShelversPackage();
        goodsUpShelversPackage.setGoodsId(goodsId);
        goodsUpShelversPackage.setSource("zalvevan");
        HttpComm.request(goodsUpShelversPackage, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                mView.goodsUpShelvers(position);
            }

            @Override
            public void fault(Error e) {
                // A failed relist only shows the message as a toast and leaves the list as it is,
                // unlike the delist path, which goes through onError.
                mView.onShangjiaError(e.getMessage());
            }
        });
    }
}
