/*
 * Runs the two paged referee searches for SelectRefereeView and remembers which one ran last, with
 * what text and at which page. type is 1 after toPartnerUserBySearch and 2 after
 * toFindPartnerByPartnerAndSearch. onLoadMore and onRefresh move currentPage and then repeat that
 * search. Each request shows one shared progress dialog and asks for a page of pageSize records.
 * On reply it closes the dialog and passes the list, with its page number, to the view.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.FindPartnerByPartnerAndSearchPack;
import info.zalvevan.fbsp.pack.PartnerUserBySearchPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class SelectRefereePresenter extends AbsBasePresenter<SelectRefereeContract.SelectRefereeView> implements SelectRefereeContract.SelectRefereePresenter {
    private ProgressDialog mDialog;
    private int currentPage = 0;//当前页
    private int pageSize = 20; //分页每页记录数
    /**
     * This is 0 until a search runs, and onLoadMore and onRefresh treat 0 like 2, using
     * toFindPartnerByPartnerAndSearch with the stored search, still null.
     */
    private int type;
    private String search;

    @Override
    public void onLoadMore() {
        currentPage++;
        if (type == 1) {
            toPartnerUserBySearch(search);
        } else {
            toFindPartnerByPartnerAndSearch(search);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        if (type == 1) {
            toPartnerUserBySearch(search);
        } else {
            toFindPartnerByPartnerAndSearch(search);
        }
    }

    public void toPartnerUserBySearch(String search) {
        // A changed search text, compared null-safely, restarts at page 0, while the same text
        // keeps the page. For example, after loading page 2 of "ab", searching "abc" asks for page
        // 0. Searching "ab" again asks for page 2 once more.
        if (search == null ? this.search != null : !search.equals(this.search)) currentPage = 0;
        this.search = search;
        this.type = 1;
        // The dialog is created once on first use and reused for later requests.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        PartnerUserBySearchPackage pack = new PartnerUserBySearchPackage();
        // Captured so the callbacks see the page this request asked for, even if currentPage moves
        // before the reply arrives.
        final int page = currentPage;
        pack.setPageNo(currentPage);
        pack.setPageSize(pageSize);
        pack.setSearch(search);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // A null result only closes the dialog; the view gets no call.
                if (result != null) {
                    Page p = (Page) result;
                    // The page is the one the request was sent for.
                    mView.partnerUserBySearch(p.getList(), page);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A failure closes the dialog and passes the error message to the view. A failed
                // later page is asked for again by the next load-more.
                if (page > 0 && currentPage == page) {
                    currentPage--;
                }
                mView.onError(error.getMessage());
            }
        });
    }

    public void toFindPartnerByPartnerAndSearch(String search) {
        if (search == null ? this.search != null : !search.equals(this.search)) currentPage = 0;
        this.search = search;
        this.type = 2;
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        FindPartnerByPartnerAndSearchPack pack = new FindPartnerByPartnerAndSearchPack();
        final int page = currentPage;
        pack.setPageNo(currentPage);
        pack.setPageSize(pageSize);
        pack.setSearch(search);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object result, List e) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                if (result != null) {
                    Page p = (Page) result;
                    mView.findPartnerByPartnerAndSearch(p.getList(), page);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // For example, page 3 fails while currentPage is still 3: it drops to 2, and the
                // next onLoadMore asks for 3 again. If a refresh has reset currentPage to 0 in the
                // meantime, the values differ and nothing is rolled back. Page 0 is never rolled
                // back.
                if (page > 0 && currentPage == page) {
                    currentPage--;
                }
                mView.onError(error.getMessage());
            }
        });
    }
}
