/*
 * Screen listing the logged-in user's partners. On creation the role picks the first query: a
 * PARTNER login calls toFindPartnerByPartnerAndSearch, and any other login calls
 * toPartnerUserBySearch, both with an empty search string. The presenter answers through
 * partnerUserBySearch or findPartnerByPartnerAndSearch with a page number; page 0 replaces the
 * adapter's list and later pages are merged into it. Row taps arrive as label strings and become
 * screen pushes or a delete request. Pushes that return a result refresh the list through
 * mPresenter.onRefresh. setPresenter must run before onCreateView, which uses mPresenter.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMyPartnerBinding;
import info.zalvevan.fbsp.mine.mycustomer.BelongCustomerFragment;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@OptionsMenu
@MenuId(R.menu.search)
@Presenter(PartnerUserBySearchPresenter.class)
@ResId(R.layout.fragment_my_partner)
@NavTitle(value = "我的合伙人")
@BindCls(FragmentMyPartnerBinding.class)
public class MyPartnerFragment extends BindFragment<FragmentMyPartnerBinding> implements
        PartnerUserBySearchContract.PartnerUserBySearchView {

    /**
     * Built during field initialization and attached to the RecyclerView in initView.
     */
    private MyPartnerAdapter mAdapter = new MyPartnerAdapter(getContext());

    @ViewById(R.id.rcv_my_partner)
    PtrRecyclerView rcv_my_partner;
    @ViewById(R.id.base_rl_loading)
    BaseRelativeLayout base_rl_loading;
    @ViewById(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Assigned only through setPresenter and used directly by the callbacks below.
     */
    PartnerUserBySearchPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The same presenter is given to the data binding so the layout can call it.
        getBinding().setPresenter(mPresenter);
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // Partners see only their own partners, through a separate query, while other roles see
        // the general search result.
        boolean partner = FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER");
        if (partner) {
            mPresenter.toFindPartnerByPartnerAndSearch("");
        } else {
            mPresenter.toPartnerUserBySearch("");
        }
        initView();
        // The error-state retry action reloads through the presenter's refresh.
        base_rl_loading.setErrorRetryListener(() -> {
            mPresenter.onRefresh();
        });
    }

    private void initView() {
        rcv_my_partner.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_my_partner.getView().setAdapter(mAdapter);

        mAdapter.setOnClickActionListener(getOnClickActionListener());
        mAdapter.setOnMakeCallListener(new MyPartnerAdapter.OnMakeCallListener() {
            @Override
            public void onMakeCall(String phoneNum) {
                Util.makeCall(getContext(), phoneNum);
            }
        });
    }


    @NonNull
    private MyPartnerAdapter.OnClickActionListener getOnClickActionListener() {
        // Converts the adapter's label into an index and then dispatches on that index. An unknown
        // label leaves ext at -1 and falls to the default, so nothing happens.
        return (adapterPos, listBean, clickText) -> {
            int ext = -1;
            switch (clickText) {
                case "查看订单":
                    ext = 0;
                    break;
                case "查看所属客户":
                    ext = 1;
                    break;
                case "编辑信息":
                    ext = 2;
                    break;
                case "删除":
                    ext = 3;
                    break;
                default:
                    break;
            }
            switch (ext) {
                case 0:
                    // 查看订单
                    Nav.push(getActivity(), OrderFromPartnerFragment.class, null, new Object[]{listBean, "合伙人订单"});
                    break;
                case 1:
                    // 查看所属客户
                    Nav.push(getActivity(), BelongCustomerFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... results) {
                            mPresenter.onRefresh();
                        }
                    }, new Object[]{listBean.getId()});
                    break;
                case 2:
                    // 编辑信息
                    Nav.push(getActivity(), UpdatePartnerFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... results) {
                            mPresenter.onRefresh();
                        }
                    }, new Object[]{listBean});
                    break;
                case 3:
                    // 删除
                    mPresenter.toDeleteByPartnerId(adapterPos, listBean.getId());
                    break;
                default:
                    break;
            }
        };
    }

    @MenuId(R.id.action_search)
    private void onEdit() {
        // The search screen opens with no arguments and no result callback.
        Nav.push(getActivity(), PartnerUserBySearchFragment.class, null, new Object[]{});
    }

    @Click(R.id.tv_commit)
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //   添加合伙人
                Nav.push(getActivity(), ApplyPartnerFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... results) {
                        mPresenter.onRefresh();
                    }
                }, new Object[]{});

                break;

            default:
                break;
        }
    }


    @Override
    public void partnerUserBySearch(List<PartnerUserBySearch> datas, int loadingPage) {
        // complete() ends the pull-to-refresh or load-more state before the result is handled.
        rcv_my_partner.complete();
        if (datas != null) {
            // Page 0 with no rows shows the empty page. A later page with no rows means the end of
            // the data, so the rows already loaded stay visible. For example, an empty page 2
            // leaves pages 0 and 1 shown.
            if (datas.size() == 0 && loadingPage == 0) {
//                第一次加载数据页没有数据显示空页面
                base_rl_loading.showEmpty();
            } else if (datas.size() == 0 && loadingPage > 0) {
                //没有数据了显示
                base_rl_loading.showContent();
            } else {
                // Page 0 replaces the list, for example after a refresh; any later page is merged
                // in through addAdapter.
                if (loadingPage == 0) {
                    mAdapter.setAdapter(datas);
                } else {
                    mAdapter.addAdapter(datas);
                }
                base_rl_loading.showContent();

                mAdapter.notifyDataSetChanged();
            }
        } else if (datas == null && loadingPage == 0) {
            //没有数据了显示
            base_rl_loading.showEmpty();
        } else if (datas == null && loadingPage > 0) {
            //没有数据了显示
            base_rl_loading.showContent();
        }
    }

    @Override
    public void findPartnerByPartnerAndSearch(List<PartnerUserBySearch> userBySearches, int pageNum) {
        rcv_my_partner.complete();
        if (userBySearches != null) {
            if (userBySearches.size() == 0 && pageNum == 0) {
//                第一次加载数据页没有数据显示空页面
                base_rl_loading.showEmpty();
            } else if (userBySearches.size() == 0 && pageNum > 0) {
                //没有数据了显示
                base_rl_loading.showContent();
            } else {
                if (pageNum == 0) {
                    mAdapter.setAdapter(userBySearches);
                } else {
                    mAdapter.addAdapter(userBySearches);
                }
                base_rl_loading.showContent();

                mAdapter.notifyDataSetChanged();
            }
        } else if (userBySearches == null && pageNum == 0) {
            //没有数据了显示
            base_rl_loading.showEmpty();
        } else if (userBySearches == null && pageNum > 0) {
            //没有数据了显示
            base_rl_loading.showContent();
        }
    }


    @Override
    public void deleteSuc(int adapterPos) {
        rcv_my_partner.complete();
        base_rl_loading.showContent();
        // This is the adapter's own list, so removing from it changes the adapter data before the
        // notify calls.
        List<PartnerUserBySearch> userBySearch = mAdapter.getUserBySearch();
        userBySearch.remove(adapterPos);
        // adapterPos is the position captured when the row was bound and passed through
        // toDeleteByPartnerId.
        mAdapter.notifyItemRemoved(adapterPos);
        mAdapter.notifyItemChanged(adapterPos);
        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void deleteFail() {
        rcv_my_partner.complete();
        base_rl_loading.showContent();
        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * The loading layout is switched back to content, so rows already shown stay visible after an
     * error.
     */
    @Override
    public void onError() {
        rcv_my_partner.complete();
        base_rl_loading.showContent();
    }

    @Override
    public void setPresenter(PartnerUserBySearchContract.PartnerUserBySearchPresenter presenter) {
        // The cast means only a PartnerUserBySearchPresenter can be given here; any other
        // implementation throws ClassCastException.
        this.mPresenter = (PartnerUserBySearchPresenter) presenter;
    }
}
