/*
 * Loads the advert screen's data: a short URL for the user's long link, then pages of 20 adverts.
 * pageNo holds the page most recently requested; onRefresh resets it to 0 and onLoadMore advances
 * it before calling toGetGoodsAdPage, and a failed later page steps it back so the same page is
 * asked for again.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.pack.GetGoodsAdPagePackage;
import info.zalvevan.fbsp.pack.ShorturlCreatePackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyAdvertPresenter extends AbsBasePresenter<MyAdvertContract.MyAdvertView>
        implements MyAdvertContract.MyAdvertPresenter{

    /**
     * Shown only while the short URL request is in flight; advert page requests run without it.
     */
    private ProgressDialog mDialog;
    private String longUrl;

    private int pageNo = 0;
    private int pageSize = 20;   //每页满额20条

    @Override
    public void onLoadMore() {
        pageNo++;
        toGetGoodsAdPage();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        toGetGoodsAdPage();
    }

    @Override
    public void toGetShortUrl(String longUrl) {
        this.longUrl = longUrl;
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        ShorturlCreatePackage urlCreatePackage = new ShorturlCreatePackage();
        urlCreatePackage.setLongUrl(longUrl);
        HttpComm.request(urlCreatePackage, new ResultListener<ShortUrl>() {

            @Override
            public void result(ShortUrl shortUrl, List<io.cess.comm.http.Error> list) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                if (shortUrl != null) {
                    mView.getShortUrl(shortUrl);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.getDataError(e.getMessage());
            }
        });
    }

    @Override
    public void toGetGoodsAdPage() {
        // Captured so the callback reports the page actually requested even if a refresh or
        // load-more changes pageNo meanwhile.
        final int requestPageNo = pageNo;
        GetGoodsAdPagePackage adPagePackage = new GetGoodsAdPagePackage();
        adPagePackage.setPageNo(requestPageNo);
        adPagePackage.setPageSize(pageSize);
        HttpComm.request(adPagePackage, new ResultListener<Page<GetGoodsAdPage>>() {
            @Override
            public void result(Page<GetGoodsAdPage> adPageBean, List<io.cess.comm.http.Error> list) {
                // A null page body reaches neither view callback and leaves pageNo advanced.
                if (adPageBean != null) {
                    // The requested pageNo is passed so the view can tell a first page from a later
                    // one.
                    mView.getGoodsAdPage(adPageBean.getList(), requestPageNo);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                // Rolls back only if pageNo still equals the failed page and is above 0: e.g.
                // load-more to page 2 fails, pageNo becomes 1 and the next load-more asks for 2
                // again; if a refresh has reset pageNo to 0 meanwhile, it is left alone.
                if (requestPageNo > 0 && pageNo == requestPageNo) {
                    pageNo--;
                }
                mView.getDataError(e.getMessage());
            }
        });
    }
}
