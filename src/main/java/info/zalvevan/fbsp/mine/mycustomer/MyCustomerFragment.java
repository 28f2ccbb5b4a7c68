/*
 * Screen listing the user's customers, with a top grid built from login-log data and a bottom
 * customer list that supports pull-to-refresh and load-more. On creation it asks the presenter for
 * the first customer page and the login logs. The presenter answers through the view methods,
 * which stop the refresh indicator and fill the adapters. Row actions open an edit screen that
 * triggers a refresh on return, open the customer's orders, or confirm a delete and remove the row
 * once it succeeds.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mypartner.OrderFromPartnerFragment;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CustomGridLayoutManager;
import info.zalvevan.fbsp.view.CustomLinearLayoutManager;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.PtrView;

import java.util.List;

@OptionsMenu
@MenuId(R.menu.search)
@NavTitle(value = "我的客户")
@Presenter(MyCustomerPresenter.class)
@ResId(R.layout.fragment_my_customer)
public class MyCustomerFragment extends ResFragment implements MyCustomerContract.MyCustomerView {

    /**
     * Assigned through setPresenter, cast to the concrete class, and used from onCreateView
     * onward.
     */
    MyCustomerPresenter mPresenter;
    @ViewById(R.id.ptr_scroll_view)
    PtrScrollView ptr_scroll_view;
    @ViewById(R.id.rcv_my_customer_1)
    RecyclerView rcv_my_customer_1;
    @ViewById(R.id.rcv_my_customer_2)
    RecyclerView rcv_my_customer_2;
    @ViewById(R.id.tv_my_custom_all)
    TextView tv_my_custom_all;
    @ViewById(R.id.tv_my_custom_list)
    TextView tv_my_custom_list;
    private MyCustomerTopAdapter myCustomerTopAdapter;
    private MyCustomerBottomAdapter adapter;
    private int mPosition;
    /**
     * Passed to the first query. Any value other than 1 makes refresh and load-more repeat the
     * customer search instead of the partner query.
     */
    int type = 2;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
        // Requests page 0 with an empty search, and the login logs with -1, meaning no recommend
        // id.
        mPresenter.toFindByCustomers("", type);
        mPresenter.toGetMyCustomersLoginLogs(-1);
        ptr_scroll_view.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptrView) {
                mPresenter.onRefresh();
            }
        });
        ptr_scroll_view.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView ptrView) {
                mPresenter.onLoadMore();
            }
        });
    }

    private void initView() {
        tv_my_custom_all.setText("我的客户总览");
        tv_my_custom_list.setText("我的客户列表");

        // Both lists have their own scrolling turned off; paging comes from the PtrScrollView
        // listeners.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(getContext(), 3);
        customGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        customGridLayoutManager.setScrollEnabled(false);
        rcv_my_customer_1.setLayoutManager(customGridLayoutManager);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setScrollEnabled(false);
        rcv_my_customer_2.setLayoutManager(linearLayoutManager);
        // An empty label keeps the edit and delete buttons on every row.
        adapter = new MyCustomerBottomAdapter(getContext(), "");
        rcv_my_customer_2.setAdapter(adapter);
        adapter.setOnMakeCallListener(new MyCustomerBottomAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String phoneNumber) {
                Util.makeCall(getContext(), phoneNumber);
            }
        });
        adapter.setOnClickActionListener((action, position, id, findByCustomers) -> {
            mPosition = position;
            switch (action) {
                case "edit":
                    //去修改用户信息
                    Nav.push(getActivity(), EditCustomerInfoFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... objects) {
                            // Reloads from page 0 on return from the edit screen so the changed
                            // fields appear.
                            mPresenter.onRefresh();
                        }
                    },findByCustomers);
                    break;
                case "check":
                    //显示客户订单
                    Nav.push(getActivity(), OrderFromPartnerFragment.class,null,findByCustomers,"客户订单");
                    break;
                case "delete":
                    //删除
                    String customerName = findByCustomers.getBackUserName()==null?findByCustomers.getNickName():findByCustomers.getBackUserName();
                    // The delete request is sent from the dialog's close callback and carries the
                    // row position, so deleteSuc can remove that row.
                    TipDialog.showTipDialog1(getContext(),"您确定要删除"+customerName+"吗？", R.color.color_06823E, "取消", "确认删除", new TipDialog.OnCloseListener() {
                        @Override
                        public void onClose() {
                            mPresenter.tpDeleteByCustomersId(id,position);
                        }
                    });
                    break;
            }
        });
    }

    @MenuId(R.id.action_search)
    public void onSearch() {
        Nav.push(getActivity(), SearchMyCustomerFragment.class, null);
    }

    @Override
    public void setPresenter(MyCustomerContract.MyCustomerPresenter presenter) {
        mPresenter = (MyCustomerPresenter) presenter;
    }

    @Override
    public void doNetError(String msg) {
        // Stops the indicator before the context check, so it also stops when no context is
        // available.
        ptr_scroll_view.complete();
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void findByCustomers(List<FindByCustomers> list, int pageTo) {
        ptr_scroll_view.complete();
        // A null or empty list changes nothing, even for page 0. Page 0 replaces the rows, and any
        // later page is merged into them.
        if (list != null && list.size() > 0) {
            if (pageTo == 0) {
                adapter.setAdapter(list);
            } else {
                adapter.addAdapter(list);
            }
        }
    }

    @Override
    public void getMyCustomersLoginLogs(GetMyCustomersLoginLogs getMyCustomersLoginLogs) {
        ptr_scroll_view.complete();
        // Builds a new top adapter on every call, including with null after a failed request.
        myCustomerTopAdapter = new MyCustomerTopAdapter(getContext(), getMyCustomersLoginLogs);
        rcv_my_customer_1.setAdapter(myCustomerTopAdapter);

    }

    @Override
    public void findCustomersByPartner(List<FindByCustomers> list, int pageNo) {
        // Only stops the indicator; partner results are not shown on this screen.
        ptr_scroll_view.complete();
    }

    @Override
    public void deleteSuc(int position) {
        adapter.removeAt(position);
        // Reuses doNetError to stop the indicator and show the message as a toast.
        doNetError("删除成功");
    }

    @Override
    public void deleteFail() {
        doNetError("删除失败");
    }

}
