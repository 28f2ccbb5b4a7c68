/*
 * Loads order lists one page at a time for the view, using one of three server queries. Each toGet
 * call records which query it ran (id 1, 2 or 3) and its target id, so onRefresh and onLoadMore
 * can repeat it after resetting or advancing currentPage. Each request keeps the page number it
 * sent. On success the list and that page go to the view. On failure a load-more page is rolled
 * back and the view is told.
 */
package info.zalvevan.fbsp.mine.mypartner;

import info.zalvevan.fbsp.model.GetOrderListByCustomer;
import info.zalvevan.fbsp.pack.GetOrderListByCustomerOrPartnerPack;
import info.zalvevan.fbsp.pack.GetOrderListByCustomerPack;
import info.zalvevan.fbsp.pack.GetParnerOrderListByPartnerPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class OrderFromPartnerPresenter extends AbsBasePresenter<OrderFromPartnerContract.OrderFromPartnerView> implements OrderFromPartnerContract.OrderFromPartnerPresenter {
    /**
     * Zero-based number of the most recently requested page; onRefresh resets it to 0 and
     * onLoadMore raises it by one.
     */
    private int currentPage = 0;
    private int pageSize = 20;
    /**
     * Records which query was issued last, matching the cases in onRefresh and onLoadMore. It
     * stays 0 until a toGet call runs, and with 0 neither refresh nor load more sends anything.
     */
    private int id;
    /**
     * Target id for queries 1 and 2; query 3 uses customerId instead.
     */
    private int partnerId;
    private int customerId;

    @Override
    public void onRefresh() {
        // Example: after pages 0, 1 and 2 are loaded, a refresh requests page 0 again, and the
        // reply replaces all those rows in the view.
        currentPage = 0;
        switch (id) {
            case 1:
                toGetParnerOrderListByPartner(id, partnerId);
                break;
            case 2:
                toGetOrderListByCustomerOrPartner(id, partnerId);
                break;
            case 3:
                toGetOrderListByCustomer(id, customerId);
                break;
        }

    }

    @Override
    public void onLoadMore() {
        // The incremented page is both sent to the server and returned as the view's pageNo, so
        // the rows are appended.
        currentPage++;
        switch (id) {
            case 1:
                toGetParnerOrderListByPartner(id, partnerId);
                break;
            case 2:
                toGetOrderListByCustomerOrPartner(id, partnerId);
                break;
            case 3:
                toGetOrderListByCustomer(id, customerId);
                break;
        }
    }

    @Override
    public void toGetOrderListByCustomer(int id, int targetId) {
        this.id = id;
        this.customerId = targetId;
        GetOrderListByCustomerPack pack = new GetOrderListByCustomerPack();
        pack.setCustomerId(targetId);
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<List<GetOrderListByCustomer>>() {
            @Override
            public void result(List<GetOrderListByCustomer> getOrderListByCustomers, List<Error> errors) {
                if (getOrderListByCustomers != null) {
                    // The page is taken when the request is made, so a page-zero reply
                    // replaces the rows even if a load-more followed it.
                    mView.getOrderList(getOrderListByCustomers, page);
                }
            }

            @Override
            public void fault(Error error) {
                // Undoes onLoadMore's increment only when the failed page is still the latest
                // request. For example, if page 2 fails while currentPage is 2, the counter drops
                // to 1 and the next load more asks for page 2 again. A failed page 0, or a failure
                // from an older page, leaves the counter unchanged.
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.onFail();
            }
        });
    }

    @Override
    public void toGetOrderListByCustomerOrPartner(int id, int targetId) {
        this.id = id;
        this.partnerId = targetId;
        GetOrderListByCustomerOrPartnerPack pack = new GetOrderListByCustomerOrPartnerPack();
        pack.setCustId(targetId);
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);
        HttpComm.request(pack, new ResultListener<List<GetOrderListByCustomer>>() {
            @Override
            public void result(List<GetOrderListByCustomer> getOrderListByPartners, List<Error> errors) {
                if (getOrderListByPartners != null) {
                    mView.getOrderList(getOrderListByPartners, page);
                }
            }

            @Override
            public void fault(Error error) {
                // Uses the same rollback rule as the customer query.
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.onFail();
            }
        });
    }

    @Override
    public void toGetParnerOrderListByPartner(int id, int targetId) {
        this.id = id;
        this.partnerId = targetId;
        GetParnerOrderListByPartnerPack pack = new GetParnerOrderListByPartnerPack();
        pack.setParId(targetId);
        final int page = currentPage;
        pack.setPageNo(page);
        pack.setPageSize(pageSize);

        HttpComm.request(pack, new ResultListener<List<GetOrderListByCustomer>>() {
            @Override
            public void result(List<GetOrderListByCustomer> getOrderListByPartners, List<Error> errors) {
                if (getOrderListByPartners != null) {
                    mView.getOrderList(getOrderListByPartners, page);
                }
            }

            @Override
            public void fault(Error error) {
                // Uses the same rollback rule as the other two queries.
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.onFail();
            }
        });
    }
}
