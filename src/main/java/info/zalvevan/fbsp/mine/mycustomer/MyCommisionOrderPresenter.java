/*
 * Loads commission orders page by page, filtered by a commission state and type.
 * toFindByCommissionType stores the filters, sends the current page index with a page size of 20,
 * and passes the returned list to the view together with the page index the request used.
 * onRefresh resets to page 0 with new filters, onRefresh1 repeats the last filters from page 0,
 * and onLoadMore moves on one page.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import info.zalvevan.fbsp.model.FindByCommissionType;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.FindByCommissionTypePack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyCommisionOrderPresenter extends AbsBasePresenter<MyCommisionOrderContract.MyCommisionOrderView> implements MyCommisionOrderContract.MyCommisionOrderPresenter {

    /**
     * Zero-based index of the next page to request. onLoadMore raises it before the call, and a
     * failed load lowers it again.
     */
    private  int pageNo = 0;
    private int pageSize = 20;
    private  int commissionState;
    private int commissionType;


    @Override
    public void onLoadMore() {
        pageNo++;
        toFindByCommissionType(commissionState,commissionType);
    }

    @Override
    public void onRefresh(int commissionState, int commissionType) {
        pageNo = 0;
        //刷新
        toFindByCommissionType(commissionState,commissionType);
    }

    @Override
    public void onRefresh1() {
        pageNo = 0;
        //刷新
        toFindByCommissionType(commissionState,commissionType);
    }

    @Override
    public void toFindByCommissionType(int commissionState, int commissionType) {
        this.commissionState = commissionState;
        this.commissionType = commissionType;
        FindByCommissionTypePack pack = new FindByCommissionTypePack();
        // Captured so both callbacks see this request's page even if pageNo changes before the
        // reply arrives.
        final int requestPageNo = pageNo;
        pack.setPageNo(pageNo);
        pack.setPageSize(pageSize);
        pack.setCommissionState(commissionState);
        pack.setCommissionType(commissionType);
        HttpComm.request(pack, new ResultListener<Page<FindByCommissionType>>() {
            @Override
            public void result(Page<FindByCommissionType> findByCommissionTypePage, List<Error> errors) {
                if (findByCommissionTypePage!=null){
                    // The page index is the one sent with this request. The view uses 0 to replace its
                    // list and higher values to append.
                    mView.findByCommissionType(findByCommissionTypePage.getList(),requestPageNo);
                }

            }

            @Override
            public void fault(Error error) {
                // Undo the onLoadMore step only for a later page that nothing has moved since. For
                // example, pageNo goes 2 → 3, the request fails, pageNo returns to 2, and the next
                // load asks for page 3 again.
                if (requestPageNo > 0 && pageNo == requestPageNo) {
                    pageNo--;
                }
                mView.error();
            }
        });
    }
}
