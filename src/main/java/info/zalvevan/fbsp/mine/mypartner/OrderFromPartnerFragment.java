/*
 * Shows the orders of one partner or one customer in a pull-to-refresh list, chosen by the
 * navigation arguments. onCreateView reads those arguments, sets the title and asks the presenter
 * for the first page through one of three calls, tagged 1, 2 or 3. The presenter keeps that tag so
 * it can repeat the same query on refresh and load more. Replies come back through getOrderList,
 * which stops the pull indicator and then shows the empty state, replaces the rows or appends
 * them. A row tap opens the order detail screen with the order number, the row's delivery flag and
 * the customer-order flag.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.GetOrderListByCustomer;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.order.details.OrderDetailsFragment;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

@Presenter(OrderFromPartnerPresenter.class)
@ResId(R.layout.fragment_order_from_partner)
public class OrderFromPartnerFragment extends ResFragment implements OrderFromPartnerContract.OrderFromPartnerView {
    @ViewById(R.id.rcv_order_partner)
    PtrRecyclerView rcv_order_partner;
    @ViewById(R.id.rl_base_loading)
    BaseRelativeLayout rl_base_loading;
    private OrderFromPartnerAdapter mAdapter;
    private OrderFromPartnerPresenter mPresenter;
    /**
     * 0 for partner orders and 1 for customer orders; passed on to the detail screen on each tap.
     */
    private int isCustomerOrder;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // args[0] is the person whose orders are shown, and args[1] is the label that selects the
        // kind. With fewer than two arguments nothing is requested, but the list is still set up.
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 1) {
            String type = (String) args[1];
            if (type.equals("合伙人订单")) {
                isCustomerOrder = 0;
                PartnerUserBySearch partnerUserBySearch = (PartnerUserBySearch) args[0];
                if (partnerUserBySearch.getUsername() == null || partnerUserBySearch.getUsername().equals("")) {
                    Nav.getNav(getContext()).setTitle("查看订单");
                } else {
                    Nav.getNav(getContext()).setTitle("查看" + partnerUserBySearch.getUsername() + "的订单");
                }
                // A user with the PARTNER role loads through query 1; any other user loads the
                // same partner id through query 2.
                if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")) {
                    mPresenter.toGetParnerOrderListByPartner(1, partnerUserBySearch.getId());
                } else {
                    mPresenter.toGetOrderListByCustomerOrPartner(2, partnerUserBySearch.getId());
                }

            } else if (type.equals("客户订单")) {
                isCustomerOrder = 1;
                FindByCustomers findByCustomers = (FindByCustomers) args[0];
                if (findByCustomers.getBackUserName() == null || findByCustomers.getBackUserName().equals("")) {
                    Nav.getNav(getContext()).setTitle("查看订单");
                } else {
                    Nav.getNav(getContext()).setTitle("查看" + findByCustomers.getBackUserName() + "的订单");
                }
                mPresenter.toGetOrderListByCustomer(3, findByCustomers.getId());
            }
        }
        initView();
    }

    private void initView() {
        // Pull-down and pull-up both return to the presenter, which reuses the query and target id
        // stored by the first request.
        rcv_order_partner.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView view) {
                mPresenter.onRefresh();
            }
        });
        //设置加载更多监听
        rcv_order_partner.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView view) {
                mPresenter.onLoadMore();
            }
        });
        rcv_order_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderFromPartnerAdapter(getContext());
        rcv_order_partner.getView().setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderFromPartnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,int type) {
                GetOrderListByCustomer item = mAdapter.getItemAt(position);
                // A position that is no longer in the list gives a null item, and a detached
                // fragment has no activity; in either case no navigation happens.
                if (getActivity() != null && !DataTypeUtils.isEmpty(item)) {
                    Nav.push(getActivity(), OrderDetailsFragment.class, null, item.getOrdersNo(), true,type,isCustomerOrder);
                }
            }
        });
    }

    @Override
    public void setPresenter(OrderFromPartnerContract.OrderFromPartnerPresenter presenter) {
        mPresenter = (OrderFromPartnerPresenter) presenter;
    }

    @Override
    public void getOrderList(List<GetOrderListByCustomer> orderList, int pageNo) {
        // Runs first so the pull indicator stops in every outcome, whether or not the rows change.
        rcv_order_partner.complete();
        // An empty page 0 shows the empty state. An empty later page keeps the current rows. A
        // non-empty page 0 replaces the rows, and any other non-empty page is appended.
        if (pageNo == 0 && orderList.size() == 0) {
            rl_base_loading.showEmpty();
        } else if (pageNo > 0 && orderList.size() == 0) {
            rl_base_loading.showContent();
        } else {
            rl_base_loading.showContent();
            if (pageNo == 0) {                                         //刷新，覆盖adapter
                mAdapter.setAdapter(orderList);
            } else {                                                  //刷新加载更多，添加到adapter
                mAdapter.addAdapter(orderList);
            }
        }
    }

    /**
     * Both outcome callbacks only stop the pull indicator and leave the rows as they are.
     */
    @Override
    public void onSuccess() {
        rcv_order_partner.complete();
    }

    @Override
    public void onFail() {
        rcv_order_partner.complete();
    }
}
