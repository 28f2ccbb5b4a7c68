/*
 * A search screen over the user's customers: it asks the presenter for matches and gets the
 * results back through the MyCustomerView callbacks. Results fill a pull-to-refresh list with
 * loading, empty and error states. Opening the screen requests with an empty search string, and
 * the search button repeats the request with the typed text. Each result carries a page index, and
 * the fragment uses it to decide whether to replace the rows or append them. Row actions (edit,
 * view orders, delete, call) reach the fragment through adapter listeners that are attached when
 * results arrive.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mypartner.OrderFromPartnerFragment;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.model.GetMyCustomersLoginLogs;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.core.ClearEditText;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@ResId(R.layout.fragment_search_partner)
@Toolbar(false)
@Presenter(MyCustomerPresenter.class)
public class SearchMyCustomerFragment extends ResFragment implements MyCustomerContract.MyCustomerView {
    /**
     * Assigned through setPresenter, and onCreateView uses it straight away, so it must be set
     * before that call.
     */
    MyCustomerContract.MyCustomerPresenter mPresenter;

    @ViewById(R.id.rcv_search_partner)
    PtrRecyclerView rcv_search_partner;
    private MyCustomerBottomAdapter adapter;
    @ViewById(R.id.live_RootLayout)
    BaseRelativeLayout mLoadingLayout;
    @ViewById(R.id.mSearch_back_img)
    ImageView mSearch_back_img;
    @ViewById(R.id.mSearch_start_button)
    CommonButton mSearch_start_button;
    @ViewById(R.id.mSearch_search_edt)
    ClearEditText mSearch_search_edt;


    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // The start-up request and the typed search both pass 2 as the second argument.
        mPresenter.toFindByCustomers("", 2);
        rcv_search_partner.setOnLoadMoreListener(view -> mPresenter.onLoadMore());
        rcv_search_partner.setOnRefreshListener(view -> mPresenter.onRefresh());
        initView();
    }

    private void initView() {
        rcv_search_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here but only attached to the list on the first non-empty result.
        adapter = new MyCustomerBottomAdapter(getContext(), "");
    }

    @Click({R.id.mSearch_back_img, R.id.mSearch_start_button})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.mSearch_back_img:
                getActivity().finish();
                break;
            case R.id.mSearch_start_button://搜索
                // A loading state is shown while the request runs; the result callbacks replace it
                // with content, empty or error.
                mLoadingLayout.showLoading();
                String searchStr = mSearch_search_edt.getText().toString();
                mPresenter.toFindByCustomers(searchStr, 2);
                mLoadingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void doNetError(String msg) {
        rcv_search_partner.complete();
        mLoadingLayout.showError(msg);
    }

    @Override
    public void findByCustomers(List<FindByCustomers> customersList, int startPage) {
        rcv_search_partner.complete();
        // A null or empty first page shows the empty state; an empty later page keeps the rows shown.
        if (customersList == null || customersList.size() == 0) {
            if (startPage == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        } else {
            mLoadingLayout.showContent();
            // Page 0 replaces all rows, which covers a new search or a refresh; a later page, such
            // as 1 after load-more, is appended.
            if (startPage == 0) {
                adapter.setAdapter(customersList);
            } else
                adapter.addAdapter(customersList);
            // The first result attaches the adapter. After that the adapter is already set, so a
            // notify is enough to redraw.
            if (rcv_search_partner.getView().getAdapter() != adapter) {
                rcv_search_partner.getView().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listeners are attached inside the non-empty branch, so rows get their actions
            // only once a result with data has arrived.
            adapter.setOnClickActionListener((action, position, id, customers) -> {
                switch (action) {
                    case "edit":
                        // The customer is passed to the edit screen. Its result callback refreshes
                        // the list so the edited details show.
                        Nav.push(getActivity(), EditCustomerInfoFragment.class, new Nav.Result() {
                            @Override
                            public void result(Object... objects) {
                                mPresenter.onRefresh();
                            }
                        }, new Object[]{customers});

                        break;
                    case "check":
                        Nav.push(getActivity(), OrderFromPartnerFragment.class, null, new Object[]{
                                customers, "客户订单"
                        });
                        break;
                    case "delete":
                        // The confirmation names the customer by back user name and falls back to
                        // the nickname when that is null.
                        String customerName = customers.getBackUserName() == null ? customers.getNickName() : customers.getBackUserName();
                        TipDialog.showTipDialog1(getContext(), "您确定要删除" + customerName + "吗？", R.color.color_06823E, "取消", "确认删除", new TipDialog.OnCloseListener() {
                            @Override
                            public void onClose() {
                                // The delete request is sent only after the user confirms. The
                                // same position comes back in deleteSuc so the right row is
                                // removed.
                                mPresenter.tpDeleteByCustomersId(id, position);
                            }
                        });
                        break;
                }
            });
            adapter.setOnMakeCallListener(new MyCustomerBottomAdapter.OnMakeCallListener() {
                @Override
                public void onMakeCall(String phoneNumber) {
                    Util.makeCall(getContext(), phoneNumber);
                }
            });
        }
    }

    @Override
    public void getMyCustomersLoginLogs(GetMyCustomersLoginLogs customersLoginLogs) {
        rcv_search_partner.complete();
        mLoadingLayout.showContent();
    }

    @Override
    public void findCustomersByPartner(List<FindByCustomers> customersList, int startPage) {
        rcv_search_partner.complete();
        mLoadingLayout.showContent();
    }

    @Override
    public void deleteSuc(int position) {
        mLoadingLayout.showContent();
        rcv_search_partner.complete();
        // The row is removed and its removal is animated at once, then a refresh reloads the list
        // so the positions match the server again.
        adapter.removeAt(position);
        adapter.notifyItemRemoved(position);
        mPresenter.onRefresh();

    }

    @Override
    public void deleteFail() {
        mLoadingLayout.showContent();
        rcv_search_partner.complete();
    }

    @Override
    public void setPresenter(MyCustomerContract.MyCustomerPresenter presenter) {
        this.mPresenter = presenter;
    }
}
