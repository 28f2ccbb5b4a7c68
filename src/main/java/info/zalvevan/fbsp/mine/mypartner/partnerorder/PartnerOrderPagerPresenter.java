/*
 * Loads paged order lists for one tab and reports them to a PartnerOrderPagerView. setOrderState
 * stores the navigation title and the tab position. onRefresh resets to page 0 and onLoadMore
 * moves ahead one page, and both call setOrderStateUri, which maps the title to one of five
 * request methods. Each method fills its own pack with the tab position as order state,
 * currentPage and pageSize, and remembers that page number. When the reply comes back it passes
 * the list and that page to the view, and it rolls currentPage back if a later page fails.
 * setOrderState must come before the first refresh because the title switch needs mTitle.
 */
package info.zalvevan.fbsp.mine.mypartner.partnerorder;

import info.zalvevan.fbsp.model.OrderDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.CustomerOrderPack;
import info.zalvevan.fbsp.pack.DispatchOrderPack;
import info.zalvevan.fbsp.pack.PartnerCustomerOrderPack;
import info.zalvevan.fbsp.pack.PartnerOrderPack;
import info.zalvevan.fbsp.pack.PickUpOrderPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;

import java.util.List;

public class PartnerOrderPagerPresenter {
    private PartnerOrderPagerView mView;
    /**
     * Zero-based index of the latest requested page, shared by all five request methods.
     */
    private int currentPage = 0;
    private int pageSize = 20;
    private int mOrderState;
    private String mTitle;

    public PartnerOrderPagerPresenter(PartnerOrderPagerView view) {
        mView = view;
    }

    /**
     * OrderState is the tab position, 0 to 4, sent unchanged as the order state of every request.
     */
    public void setOrderState(String title, int OrderState) {
        mOrderState = OrderState;
        mTitle = title;
    }

    public void getCustomerOrder(int orderState) {
        CustomerOrderPack mCustomerOrderPack = new CustomerOrderPack();
        mCustomerOrderPack.setOrderState(orderState);
        mCustomerOrderPack.setPageNo(currentPage);
        mCustomerOrderPack.setPageSize(pageSize);
        // currentPage can change through a refresh or another load more before the reply arrives,
        // so the callbacks report this captured page, which lets the view tell a first page from a
        // later one.
        final int page = currentPage;
        HttpComm.request(mCustomerOrderPack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> data, List<Error> errors) {
                // A missing or empty page sends nothing to the view, so the list keeps its rows,
                // yet recyclerCompleted still runs to stop the indicator.
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setCustomerOrder(data.getList(), page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                // The page reported is the one captured when the request was sent.
                if (page > 0 && page == currentPage) {
                    // This undoes onLoadMore's increment so the next load more asks for the same
                    // page again. Example: currentPage is 2, load more sends page 3, it fails, and
                    // currentPage goes back to 2. Page 0 is never rolled back. If a refresh set
                    // currentPage to 0 meanwhile, 3 no longer matches and nothing changes.
                    currentPage--;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Same flow and callbacks as getCustomerOrder, using a DispatchOrderPack.
     */
    public void getDispatchOrder(int orderState) {
        DispatchOrderPack mDispatchOrderPack = new DispatchOrderPack();
        mDispatchOrderPack.setOrderState(orderState);
        mDispatchOrderPack.setPageNo(currentPage);
        mDispatchOrderPack.setPageSize(pageSize);
        final int page = currentPage;
        HttpComm.request(mDispatchOrderPack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> data, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setCustomerOrder(data.getList(), page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Same flow and callbacks as getCustomerOrder, using a PartnerCustomerOrderPack.
     */
    public void getPartnerCustomerOrder(int orderState) {
        PartnerCustomerOrderPack mPartnerCustomerOrderPack = new PartnerCustomerOrderPack();
        mPartnerCustomerOrderPack.setOrderState(orderState);
        mPartnerCustomerOrderPack.setPageNo(currentPage);
        mPartnerCustomerOrderPack.setPageSize(pageSize);
        final int page = currentPage;
        HttpComm.request(mPartnerCustomerOrderPack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> data, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setCustomerOrder(data.getList(), page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();

            }
        });

    }

    /**
     * Same flow and callbacks as getCustomerOrder, using a PartnerOrderPack.
     */
    public void getPartnerOrder(int orderState) {
        PartnerOrderPack mPartnerOrderPack = new PartnerOrderPack();
        mPartnerOrderPack.setOrderState(orderState);
        mPartnerOrderPack.setPageNo(currentPage);
        mPartnerOrderPack.setPageSize(pageSize);
        final int page = currentPage;
        HttpComm.request(mPartnerOrderPack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> data, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setCustomerOrder(data.getList(), page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * Same flow and callbacks as getCustomerOrder, using a PickUpOrderPack.
     */
    public void getPickUpOrder(int orderState) {
        PickUpOrderPack mPickUpOrderPack = new PickUpOrderPack();
        mPickUpOrderPack.setOrderState(orderState);
        mPickUpOrderPack.setPageNo(currentPage);
        mPickUpOrderPack.setPageSize(pageSize);
        final int page = currentPage;
        HttpComm.request(mPickUpOrderPack, new ResultListener<Page<OrderDetail>>() {
            @Override
            public void result(Page<OrderDetail> data, List<Error> errors) {
                if (!DataTypeUtils.isEmpty(data)) {
                    mView.setCustomerOrder(data.getList(), page);
                }
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (page > 0 && page == currentPage) {
                    currentPage--;
                }
                mView.showError(error.getMessage(), page);
                mView.recyclerCompleted();

            }
        });
    }

    public void onRefresh() {
        // A refresh always restarts at page 0, which the view treats as the first page, showing
        // the empty state when it has no rows.
        currentPage = 0;
        setOrderStateUri(mTitle);
    }

    public void onLoadMore() {
        // The page moves ahead before the request is sent; fault moves it back if that page fails.
        currentPage++;
        setOrderStateUri(mTitle);
    }

    private void setOrderStateUri(String title) {
        // A title matching none of the five strings leaves -1, so no request is sent and the view
        // gets no callback.
        int orderState = -1;
        // A switch on a null String throws NullPointerException, so setOrderState must already
        // have set the title.
        switch (title) {
            case "客户订单":
                orderState = 0;
                break;
            case "合伙人订单":
                orderState = 1;
                break;
            case "合伙人客户订单":
                orderState = 2;
                break;
            case "配送订单":
                orderState = 3;
                break;
            case "自提订单":
                orderState = 4;
                break;
        }

        // The title picks the request method while mOrderState, not orderState, is passed as the
        // filter; for example a title mapped to 3 on tab position 1 calls getDispatchOrder(1).
        switch (orderState) {
            case 0:
                getCustomerOrder(mOrderState);
                break;
            case 1:
                getPartnerOrder(mOrderState);
                break;

            case 2:
                getPartnerCustomerOrder(mOrderState);
                break;
            case 3:
                getDispatchOrder(mOrderState);
                break;
            case 4:
                getPickUpOrder(mOrderState);
                break;

        }
    }
}
