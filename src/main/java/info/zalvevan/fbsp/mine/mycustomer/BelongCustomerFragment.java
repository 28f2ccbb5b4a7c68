/*
 * Shows the customers that belong to one partner, identified by an int user id passed as the first
 * navigation argument. The top grid shows login-log figures, and the bottom list shows customers
 * page by page inside a pull-to-refresh scroll view. Creation requests both with type 1, and
 * refresh and load-more go to the presenter. Each callback ends the refresh state. The list
 * callback fills or extends the bottom adapter and wires the row actions: view orders, edit (which
 * refreshes on return), delete after confirmation, and phone call. A successful delete removes the
 * row and then refreshes.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.core.ptr.PtrView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  我的所属客户
 */
@NavTitle("所属客户")
@ResId(R.layout.fragment_my_customer)
@Presenter(MyCustomerPresenter.class)
public class BelongCustomerFragment extends ResFragment implements MyCustomerContract.MyCustomerView{
    /**
     * Kept as the concrete MyCustomerPresenter. setPresenter casts to this type, so any other
     * implementation fails there with a ClassCastException.
     */
    private MyCustomerPresenter mPresenter;

    @ViewById(R.id.ptr_scroll_view)
    PtrScrollView  ptr_scroll_view;
    @ViewById(R.id.tv_my_custom_all)
    TextView tv_my_custom_all;
    @ViewById(R.id.tv_my_custom_list)
    TextView tv_my_custom_list;

    @ViewById(R.id.rcv_my_customer_1)
    RecyclerView rcv_my_customer_1;
    @ViewById(R.id.rcv_my_customer_2)
    RecyclerView rcv_my_customer_2;

    /**
     * Created once in initView and reused for every page. It is attached to the list only when a
     * page is applied.
     */
    private MyCustomerBottomAdapter adapter;
    /**
     * Passed unchanged to toFindCustomersByPartner; nothing here changes it from 1.
     */
    int type = 1;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(),Color.WHITE);
        initView();
        Object[] args = Nav.getNav(getContext()).getArgs();
        if(args != null && args.length > 0){
            // The argument must be a boxed Integer for this cast. Without arguments no request is
            // made here.
            int backUserId = (int)args[0];
            mPresenter.toGetMyCustomersLoginLogs(backUserId);
            mPresenter.toFindCustomersByPartner(backUserId, type);
        }

        // The paging state lives in the presenter. This fragment only forwards the gestures.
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
        tv_my_custom_all.setText("我的所属客户总览");
        tv_my_custom_list.setText("我的所属客户列表");
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Both inner lists turn scrolling off, and the outer PtrScrollView carries refresh and
        // load-more.
        linearLayoutManager.setScrollEnabled(false);

        rcv_my_customer_2.setLayoutManager(linearLayoutManager);
        // The adapter is not attached here; findCustomersByPartner attaches it.
        adapter = new MyCustomerBottomAdapter(getContext(),"所属客户");
    }

    @Override
    public void doNetError(String msg) {
        // An error only ends the refresh state and shows nothing to the user.
        ptr_scroll_view.complete();
    }

    @Override
    public void findByCustomers(List<FindByCustomers> list, int pageNo) {
        // This callback ignores its data and only ends the refresh state.
        ptr_scroll_view.complete();
    }

    @Override
    public void getMyCustomersLoginLogs(GetMyCustomersLoginLogs logs) {
        ptr_scroll_view.complete();
        // A new three-column grid manager and a new top adapter are built on every login-log
        // response.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(getContext(),3);
        customGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        customGridLayoutManager.setScrollEnabled(false);
        rcv_my_customer_1.setLayoutManager(customGridLayoutManager);
        rcv_my_customer_1.setAdapter(new MyCustomerTopAdapter(getContext(), logs));

    }

    @Override
    public void findCustomersByPartner(List<FindByCustomers> page, int pageNo) {
        ptr_scroll_view.complete();
        // Page 0 always replaces the list, even when it is null or empty; a later empty page leaves it untouched.
        if(pageNo == 0 || (page != null && page.size() > 0)){
            if (pageNo == 0){
                adapter.setAdapter(page != null ? page : new ArrayList<FindByCustomers>());
            }else {
                adapter.addAdapter(page);
            }
            // Setting the adapter again on each applied page is also what attaches it the first
            // time.
            rcv_my_customer_2.setAdapter(adapter);
        }

        // The row actions are wired here, so rows have no actions until the first partner-list
        // response arrives.
        adapter.setOnClickActionListener(new MyCustomerBottomAdapter.OnClickActionListener() {
            @Override
            public void onItemClickAction(String action, int itemPosition, int customersId, FindByCustomers findByCustomers) {
                // Action strings must match "check", "edit" or "delete" exactly. Any other value
                // does nothing.
                switch (action) {
                    case "check":
                        // 查看客户订单
                        Nav.push(getActivity(), OrderFromPartnerFragment.class, null, new Object[]{findByCustomers,"客户订单"});
                        break;
                    case "edit":
                        // 修改客户信息
                        Nav.push(getActivity(), EditCustomerInfoFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... objects) {
                                mPresenter.onRefresh();
                            }
                        }, new Object[]{findByCustomers});
                        break;
                    case "delete":
                        // 删除客户信息
                        String nickName = null;
                        // The back-user name is preferred. When it is null the nickname is shown,
                        // so a customer with only the nickname "Lee" is named "Lee" in the prompt.
                        if(findByCustomers.getBackUserName() == null){
                            nickName = findByCustomers.getNickName();
                        }else {
                            nickName = findByCustomers.getBackUserName();
                        }
                        TipDialog.showTipDialog1(getContext(), "您确定要删除" + nickName + "吗？", R.color.color_06823E, "取消", "确认删除", new TipDialog.OnCloseListener() {
                            @Override
                            public void onClose() {
                                // Passes both the id and the row position, so deleteSuc can remove
                                // that row.
                                mPresenter.tpDeleteByCustomersId(customersId,itemPosition);
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnMakeCallListener(new MyCustomerBottomAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String phoneNumber) {
                Util.makeCall(getContext(),phoneNumber);
            }
        });
    }

    @Override
    public void deleteSuc(int position) {
        ptr_scroll_view.complete();
        // The row is removed locally with an animation, and onRefresh then reloads page 0 from the
        // server.
        adapter.removeAt(position);
        adapter.notifyItemRemoved(position);
        mPresenter.onRefresh();
    }

    @Override
    public void deleteFail() {
        ptr_scroll_view.complete();

    }


    @Override
    public void setPresenter(MyCustomerContract.MyCustomerPresenter presenter) {
        mPresenter = (MyCustomerPresenter) presenter;
    }
}
