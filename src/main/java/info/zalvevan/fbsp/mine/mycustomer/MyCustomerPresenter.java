/*
 * Presenter for the customer screen, holding paging state shared by two list queries.
 * toFindByCustomers searches customers by text, and toFindCustomersByPartner lists a partner's
 * customers. Each one stores its arguments so that onRefresh and onLoadMore can repeat the last
 * query, choosing the partner query when type is 1. Results reach the view with the page index the
 * request used, and failures step a load-more page back and report the error message. Deletes and
 * login-log loads report through their own view methods.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.DeleteByCustomersIdPackage;
import info.zalvevan.fbsp.pack.FindByCustomersPackage;
import info.zalvevan.fbsp.pack.FindCustomersByPartnerPack;
import info.zalvevan.fbsp.pack.GetMyCustomersLoginLogsPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyCustomerPresenter extends AbsBasePresenter<MyCustomerContract.MyCustomerView> implements MyCustomerContract.MyCustomerPresenter {

    private int pageNo = 0;
    private int pageSize = 20;
    private String search;
    private int type;
    private int partnerId;
    /**
     * True only while onLoadMore's synchronous call runs, so toFindByCustomers keeps the advanced
     * page. It is cleared as soon as the request has been sent, before any reply.
     */
    private boolean loadingMore;

    @Override
    public void onLoadMore() {
        pageNo++;
        loadingMore = true;
        if (type==1){
            toFindCustomersByPartner(partnerId,type);
        }else{
            toFindByCustomers(search, type);
        }
        loadingMore = false;

    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        //刷新
        if (type==1){
            toFindCustomersByPartner(partnerId,type);
        }else{
            toFindByCustomers(search, type);
        }
    }

    @Override
    public void toGetMyCustomersLoginLogs(int recommendId) {
        GetMyCustomersLoginLogsPack pack = new GetMyCustomersLoginLogsPack();
        // -1 leaves the recommend id unset; any other value is sent as a decimal string.
        if (recommendId != -1)
            pack.setRecommendId("" + recommendId);
        HttpComm.request(pack, new ResultListener<GetMyCustomersLoginLogs>() {
            @Override
            public void result(GetMyCustomersLoginLogs getMyCustomersLoginLogs, List<Error> list) {
                mView.getMyCustomersLoginLogs(getMyCustomersLoginLogs);
            }

            @Override
            public void fault(Error error) {
                // A failure is passed on as a null result, so the view handles both outcomes in
                // one method.
                mView.getMyCustomersLoginLogs(null);
            }
        });
    }

    @Override
    public void toFindByCustomers(String search, int type) {
        this.search = search;
        // type is not sent with the request. It only routes later refresh and load-more calls.
        this.type = type;
        // A direct call, such as a new search, starts from page 0. For example, with pageNo at 3 a
        // new search sends page 0, and only onLoadMore keeps the advanced index.
        if (!loadingMore) pageNo = 0;
        final int requestPage = pageNo;
        FindByCustomersPackage fbcp = new FindByCustomersPackage();
        fbcp.setSearch(search);
        fbcp.setPageNo(pageNo);
        fbcp.setPageSize(pageSize);
        HttpComm.request(fbcp, new ResultListener<Page<FindByCustomers>>() {
            @Override
            public void result(Page<FindByCustomers> findByCustomersPage, List<Error> list) {
                if (findByCustomersPage != null) {
                    // The page index passed on is the one the request was sent with.
                    mView.findByCustomers(findByCustomersPage.getList(), requestPage);
                }
            }

            @Override
            public void fault(Error error) {
                // Steps back only if pageNo still equals this request's page. For example, pageNo
                // goes 1 → 2, the request fails, pageNo returns to 1, and the next load-more asks
                // for page 2 again.
                if (requestPage > 0 && pageNo == requestPage) pageNo--;
                mView.doNetError(error.getMessage());
            }
        });
    }

    @Override
    public void tpDeleteByCustomersId(int customersId,int positon) {
        DeleteByCustomersIdPackage dbcip = new DeleteByCustomersIdPackage();
        dbcip.setCustomersId(customersId);
        HttpComm.request(dbcip, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> list) {
                // Returns the position the caller supplied, so the view removes the row that was
                // tapped.
                mView.deleteSuc(positon);
            }

            @Override
            public void fault(Error error) {
                mView.deleteFail();
            }
        });
    }

    @Override
    public void toFindCustomersByPartner(int partnerId, int type) {
        this.partnerId = partnerId;
        this.type = type;
        // Unlike toFindByCustomers, this never resets pageNo, so a direct call requests whatever
        // page is current.
        final int requestPage = pageNo;
        FindCustomersByPartnerPack pack = new FindCustomersByPartnerPack();
        pack.setPageNo(pageNo);
        pack.setPageSize(pageSize);
        pack.setPartnerId(partnerId);
        HttpComm.request(pack, new ResultListener() {
            @Override
            public void result(Object o, List list) {
                if (o!=null){
                    // The listener is untyped, so the reply is cast to a page of customers here.
                    Page<FindByCustomers> page = (Page<FindByCustomers>) o;
                    mView.findCustomersByPartner(page.getList(), requestPage);
                }
            }

            @Override
            public void fault(Error error) {
                if (requestPage > 0 && pageNo == requestPage) pageNo--;
                mView.doNetError(error.getMessage());
            }
        });
    }

}
