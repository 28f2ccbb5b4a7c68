/*
 * Lets the user search partners and act on each result row. At start the fragment runs an
 * empty-term search, and the search button runs a typed one. Users with the PARTNER role get the
 * partner-scoped query, and everyone else gets the general one. The presenter returns pages to one
 * of two view callbacks, which fill a single shared adapter and switch the root layout between
 * empty, content and error states. Pull-to-refresh, load-more and error retry all go back through
 * the presenter, which remembers the last term.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.mycustomer.BelongCustomerFragment;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ClearEditText;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import java.util.List;

@Presenter(PartnerUserBySearchPresenter.class)
@ResId(R.layout.fragment_search_partner)
@Toolbar(false)
public class PartnerUserBySearchFragment extends ResFragment implements PartnerUserBySearchContract.PartnerUserBySearchView {
    @ViewById(R.id.mSearch_back_img)
    ImageView mSearch_back_img;
    @ViewById(R.id.mSearch_search_edt)
    ClearEditText mSearch_search_edt;
    @ViewById(R.id.mSearch_start_button)
    CommonButton mSearch_start_button;
    @ViewById(R.id.rcv_search_partner)
    PtrRecyclerView rcv_search_partner;
    @ViewById(R.id.live_RootLayout)
    BaseRelativeLayout live_RootLayout;

    /**
     * One adapter is kept for the fragment's lifetime; it is attached to the list when the first
     * non-empty page arrives.
     */
    private MyPartnerAdapter mAdapter = new MyPartnerAdapter(getContext());

    /**
     * Assigned only in setPresenter; initView calls it at once, so setPresenter has to run before
     * onCreateView.
     */
    private PartnerUserBySearchPresenter mPresenter;
    /**
     * Set by the search button so that the next non-empty page empties the adapter's existing rows
     * before it is added.
     */
    private boolean isClear = false;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
    }

    /**
     * The first query uses an empty term, and the role decides which of the two searches runs.
     */
    private void initView() {
        if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")) {
            mPresenter.toFindPartnerByPartnerAndSearch("");
        } else {
            mPresenter.toPartnerUserBySearch("");
        }
        rcv_search_partner.setOnRefreshListener(new PtrView.OnRefreshListener() {
            @Override
            public void onRefresh(PtrView ptrView) {
                mPresenter.onRefresh();
            }
        });
        rcv_search_partner.setOnLoadMoreListener(new PtrView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(PtrView ptrView) {
                mPresenter.onLoadMore();
            }
        });

        // Retry after an error restarts from page 0 with the last search term.
        live_RootLayout.setErrorRetryListener(new BaseRelativeLayout.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                mPresenter.onRefresh();
            }
        });
    }

    @NonNull
    private MyPartnerAdapter.OnClickActionListener getOnClickActionListener() {
        // The row's action label is mapped to a number, and the number picks what happens; a label
        // outside the four known ones stays at -1 and does nothing.
        return (int position, final PartnerUserBySearch partner, String action) -> {
            int type = -1;
            switch (action) {
                case "查看订单":
                    type = 0;
                    break;
                case "查看所属客户":
                    type = 1;
                    break;
                case "编辑信息":
                    type = 2;
                    break;
                case "删除":
                    type = 3;
                    break;
            }

            switch (type) {
                case 0:
                    // Opens the partner's orders with the partner object and a page title; the
                    // other actions open the partner's customers by id or the edit screen with the
                    // partner.
                    Nav.push(getActivity(), OrderFromPartnerFragment.class, null,
                            new Object[]{partner, "合伙人订单"});
                    break;
                case 1:
                    Nav.push(getActivity(), BelongCustomerFragment.class, null, new Object[]{partner.getId()});
                    break;
                case 2:
                    Nav.push(getActivity(), UpdatePartnerFragment.class, null, new Object[]{partner});
                    break;
                case 3:
                    // Deleting only passes the row position and partner id to the presenter.
                    mPresenter.toDeleteByPartnerId(position, partner.getId());
                    break;
            }
        };
    }

    @Click({R.id.mSearch_back_img, R.id.mSearch_start_button})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.mSearch_back_img:
                getActivity().finish();
                break;
            case R.id.mSearch_start_button:
                // The term is trimmed, so surrounding spaces do not count as a different search.
                String search = mSearch_search_edt.getText().toString().trim();
                isClear = true;
                if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")) {
                    mPresenter.toFindPartnerByPartnerAndSearch(search);
                } else {
                    mPresenter.toPartnerUserBySearch(search);
                }
                break;
        }
    }


    /**
     * An empty or null page 0 shows the empty state. An empty later page, such as page 3 after the
     * results ran out, keeps the content already shown.
     */
    @Override
    public void partnerUserBySearch(List<PartnerUserBySearch> userBySearch, int currentPage) {
        rcv_search_partner.complete();
        if (null != userBySearch) {
            if (userBySearch.size() == 0 && currentPage == 0) {
                live_RootLayout.showEmpty();
            } else if (userBySearch.size() == 0 && currentPage > 0) {
                live_RootLayout.showContent();
            } else {
                // The clear only happens after a non-empty page arrives, so a new search with no
                // results leaves the earlier rows in the adapter.
                if (isClear) mAdapter.getUserBySearch().clear();
                isClear = false;
                live_RootLayout.showContent();
                // A first page replaces the rows and a later page is appended; every non-empty page
                // sets the listeners. The layout manager and adapter are attached once; later pages
                // only notify the adapter.
                if (currentPage == 0) {
                    mAdapter.setAdapter(userBySearch);
                } else {
                    mAdapter.addAdapter(userBySearch);
                }
                if (rcv_search_partner.getView().getAdapter() != mAdapter) {
                    rcv_search_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
                    rcv_search_partner.getView().setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // The action and call listeners are set again on every non-empty page.
                mAdapter.setOnClickActionListener(getOnClickActionListener());
                mAdapter.setOnMakeCallListener(phone -> Util.makeCall(getContext(), phone));
            }
        } else {
            if (currentPage == 0) {
                live_RootLayout.showEmpty();
            } else {
                live_RootLayout.showContent();
            }
        }
    }

    /**
     * Handles partner-scoped results exactly as partnerUserBySearch handles general ones, sharing
     * the adapter and isClear.
     */
    @Override
    public void findPartnerByPartnerAndSearch(List<PartnerUserBySearch> userBySearch, int currentPage) {
        rcv_search_partner.complete();
        if (null != userBySearch) {
            if (userBySearch.size() == 0 && currentPage == 0) {
                live_RootLayout.showEmpty();
            } else if (userBySearch.size() == 0 && currentPage > 0) {
                live_RootLayout.showContent();
            } else {
                if (isClear) mAdapter.getUserBySearch().clear();
                isClear = false;
                live_RootLayout.showContent();
                if (currentPage == 0) {
                    mAdapter.setAdapter(userBySearch);
                } else {
                    mAdapter.addAdapter(userBySearch);
                }
                if (rcv_search_partner.getView().getAdapter() != mAdapter) {
                    rcv_search_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
                    rcv_search_partner.getView().setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.setOnClickActionListener(getOnClickActionListener());
                mAdapter.setOnMakeCallListener(phone -> Util.makeCall(getContext(), phone));
            }
        } else {
            if (currentPage == 0) {
                live_RootLayout.showEmpty();
            } else {
                live_RootLayout.showContent();
            }
        }
    }

    /**
     * Both delete outcomes only stop the refresh indicator and show the content view.
     */
    @Override
    public void deleteSuc(int position) {
        rcv_search_partner.complete();
        live_RootLayout.showContent();
    }

    @Override
    public void deleteFail() {
        rcv_search_partner.complete();
        live_RootLayout.showContent();
    }

    /**
     * Stops the refresh indicator and shows the error view, whose retry calls onRefresh.
     */
    @Override
    public void onError() {
        rcv_search_partner.complete();
        live_RootLayout.showError();
    }

    /**
     * The cast requires the concrete PartnerUserBySearchPresenter; any other implementation would
     * throw ClassCastException.
     */
    @Override
    public void setPresenter(PartnerUserBySearchContract.PartnerUserBySearchPresenter presenter) {
        mPresenter = (PartnerUserBySearchPresenter) presenter;
    }
}
