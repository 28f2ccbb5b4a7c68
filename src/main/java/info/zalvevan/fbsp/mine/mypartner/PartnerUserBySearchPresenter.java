/*
 * Runs the partner searches and deletion over HTTP for the search view, keeping the paging state
 * between calls. Each search stores its term and a type of 1 or 2, so refresh and load-more can
 * repeat it. Each request records the page it asked for, which the view receives with the result.
 * A failed later page rolls the counter back so the same page can be requested again.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.pack.DeleteByPartnerIdPackage;
import info.zalvevan.fbsp.pack.FindPartnerByPartnerAndSearchPack;
import info.zalvevan.fbsp.pack.PartnerUserBySearchPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class PartnerUserBySearchPresenter extends AbsBasePresenter<PartnerUserBySearchContract.PartnerUserBySearchView> implements PartnerUserBySearchContract.PartnerUserBySearchPresenter {

    /**
     * Zero-based page shared by both searches: load-more advances it, while refresh and a changed
     * term reset it to 0.
     */
    private int currentPage = 0;
    private int pageSize = 20;
    private String search;
    /**
     * 1 for the general search and 2 for the partner-scoped one; before any search it is 0, so
     * refresh or load-more would run the partner-scoped query.
     */
    private int type;

    @Override
    public void onLoadMore() {
        // The counter moves before the request is sent; if page 3 fails, fault moves it back to 2,
        // so the next load-more asks for 3 again.
        currentPage += 1;
        if (type == 1) toPartnerUserBySearch(search);
        else toFindPartnerByPartnerAndSearch(search);
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        if (type == 1) toPartnerUserBySearch(search);
        else toFindPartnerByPartnerAndSearch(search);
    }

    @Override
    public void toPartnerUserBySearch(String search) {
        // Storing the term and type here is what lets onRefresh and onLoadMore reissue this query.
        // A new term starts again at the first page.
        if (search == null ? this.search != null : !search.equals(this.search)) currentPage = 0;
        this.search = search;
        this.type = 1;
        PartnerUserBySearchPackage pubsp = new PartnerUserBySearchPackage();
        // Captured so the callbacks report the page that was actually sent, even if currentPage
        // changes while the request is in flight.
        final int page = currentPage;
        pubsp.setPageNo(page);
        pubsp.setPageSize(pageSize);
        pubsp.setSearch(search);
        HttpComm.request(pubsp, new ResultListener<Page<PartnerUserBySearch>>() {
            @Override
            public void result(Page<PartnerUserBySearch> data, List<io.cess.comm.http.Error> resultError) {
                if (null != data) {
                    // The page reported is the one captured when the request was sent.
                    mView.partnerUserBySearch(data.getList(), page);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // Rolls back only a later page, and only if no other request has changed the
                // counter since; a failed page 0 leaves it at 0.
                if (page > 0 && currentPage == page) currentPage--;
                mView.onError();
            }
        });
    }

    @Override
    public void toFindPartnerByPartnerAndSearch(String search) {
        // Same reset rule as the general search: a different term, including a change to or from
        // null, goes back to page 0.
        if (search == null ? this.search != null : !search.equals(this.search)) currentPage = 0;
        this.search = search;
        this.type = 2;
        FindPartnerByPartnerAndSearchPack pack = new FindPartnerByPartnerAndSearchPack();
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        pack.setSearch(search);
        HttpComm.request(pack, new ResultListener<Page<PartnerUserBySearch>>() {
            @Override
            public void result(Page<PartnerUserBySearch> data, List<io.cess.comm.http.Error> resultError) {
                if (null != data) {
                    mView.findPartnerByPartnerAndSearch(data.getList(), page);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if (page > 0 && currentPage == page) currentPage--;
                mView.onError();
            }
        });
    }

    /**
     * Deletion does not touch the paging state, and the success callback receives the row position
     * whatever data comes back.
     */
    @Override
    public void toDeleteByPartnerId(int position, int partnerId) {
        DeleteByPartnerIdPackage dbpip = new DeleteByPartnerIdPackage();
        dbpip.setPartnerId(partnerId);
        HttpComm.request(dbpip, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<io.cess.comm.http.Error> resultError) {
                mView.deleteSuc(position);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.deleteFail();
            }
        });
    }
}
