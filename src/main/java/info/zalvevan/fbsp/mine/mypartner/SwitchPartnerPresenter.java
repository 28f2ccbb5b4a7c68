/*
 * Fetches the partner list from the server page by page for SwitchPartnerView, keeping the page
 * number and last search term between calls. onLoadMore and onRefresh adjust pageNo and reissue
 * toSwitchPartner with the stored term. toSwitchPartner sends a SwitchPartnerPackage through
 * HttpComm and passes a non-empty page list to the view, otherwise onError.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.SwitchPartnerPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class SwitchPartnerPresenter extends AbsBasePresenter<SwitchPartnerContract.SwitchPartnerView> implements SwitchPartnerContract.SwitchPartnerPresenter {
    /**
     * Zero-based page index shared by all three methods; each request asks for pageSize rows.
     */
    int pageNo = 0;
    int pageSize = 20;
    private String search;

    @Override
    public void onLoadMore() {
        pageNo++;
        toSwitchPartner(search);
    }

    @Override
    public void onRefresh() {
        pageNo=0;
        toSwitchPartner(search);
    }

    @Override
    public void toSwitchPartner(String search) {
        // A changed term, compared null-safely, restarts at page 0: going from "a" to "b" resets
        // it, while null to null keeps the current page.
        if (search == null ? this.search != null : !search.equals(this.search)) pageNo = 0;
        this.search=search;
        SwitchPartnerPackage spp = new SwitchPartnerPackage();
        spp.setSearch(search);
        spp.setPageNo(pageNo);
        // Captured so the failure handler can tell whether pageNo still refers to this request.
        final int requestedPage = pageNo;
        spp.setPageSize(pageSize);
        HttpComm.request(spp, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                if (o !=null){
                    Page page = (Page)o;
                    // A null result and an empty list are both reported as an error with an empty
                    // message.
                    if (page.getList()!=null && page.getList().size()>0){
                        mView.switchPartner(page.getList());
                    }else {
                        mView.onError("");
                    }
                }else {
                    mView.onError("");
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error e) {
                // Undoes a failed load-more: if page 2 fails, pageNo drops back to 1 and the next
                // onLoadMore asks for page 2 again. Page 0 and pages already replaced by a later
                // request are left unchanged.
                if (pageNo == requestedPage && pageNo > 0) pageNo--;
                mView.onError(e.getMessage());
            }
        });
    }
}
