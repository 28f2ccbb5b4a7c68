/*
 * Shows one category of the user's messages in a paged list with pull-to-refresh and load-more.
 * The category comes from the title string passed as the first navigation argument. initView maps
 * that title to a numeric type, asks the presenter for page 0, and wires refresh, load-more and
 * retry to the presenter. The presenter answers through getMySendedMsgList or onError, which
 * switch the loading layout and fill or extend the adapter. setPresenter must run before
 * onCreateView, because initView calls the presenter.
 */
package info.zalvevan.fbsp.message;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentUserPromotionBinding;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.BaseRelativeLayout;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentUserPromotionBinding.class)
@ResId(R.layout.fragment_user_promotion)
@Presenter(UserPromotionPresenter.class)
public class UserPromotionFragment extends BindFragment<FragmentUserPromotionBinding> implements UserPromotionContract.UserPromotionView {


    @ViewById(R.id.rcv_user_promotion)
    PtrRecyclerView rcv_user_promotion;

    @ViewById(R.id.rl_base_loading)
    BaseRelativeLayout rl_base_loading;

    UserPromotionAdapter mAdapter;
    private UserPromotionPresenter mPresenter;

    /**
     * Stays at its default 0 when no title matches; it goes to the adapter with each first-page
     * result.
     */
    private int type;//0系统通知2用户推广3交易物流

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();

        // Retry reloads from page 0 with the type the presenter last requested.
        rl_base_loading.setErrorRetryListener(() -> {
            rl_base_loading.showLoading();
            mPresenter.onRefresh();
        });
    }

    private void initView() {
        Object[] args = Nav.getNav(this).getArgs();
        // With no usable first argument, or a title other than these three, no request is sent
        // here, and only a later refresh loads, with type 0.
        if (args != null && args.length > 0 && args[0] != null) {
            String str = (String) args[0];
            Nav.getNav(getContext()).setTitle(str);
            if (str.equals("用户推广")) {
                type = 2;
                mPresenter.toGetMySendedMsgList(type);
            } else if (str.equals("交易物流")) {
                type = 3;
                mPresenter.toGetMySendedMsgList(type);
            } else if (str.equals("系统通知")) {
                type = 0;
                mPresenter.toGetMySendedMsgList(type);
            }

        }
        rcv_user_promotion.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserPromotionAdapter(getContext());
        rcv_user_promotion.getView().setAdapter(mAdapter);

        // Every detail tap opens the same page with no arguments, since the listener is given no
        // item.
        mAdapter.setClickListener(new UserPromotionAdapter.OnDetailClickListener() {
            @Override
            public void detailClickListener() {
                Nav.push(getActivity(), SystemMessageDetailFragment.class, null, new Object[0]);
            }
        });


        rcv_user_promotion.setOnLoadMoreListener(view -> mPresenter.onLoadMore());
        rcv_user_promotion.setOnRefreshListener(view -> mPresenter.onRefresh());


    }

    @Override
    public void getMySendedMsgList(List<GetMySendedMsgList> result, int pageNo) {
        rcv_user_promotion.complete();
        // Branches on the page the presenter reports. For example, a load-more for page 3 that
        // returns 0 rows keeps the rows of pages 0 to 2, while page 0 with rows replaces them.
        if (result.size() == 0 && pageNo == 0) {
            rl_base_loading.showEmpty();
        } else if (result.size() == 0 && pageNo > 0) {
            rl_base_loading.showContent();//不再加载数据
        } else if (result.size() != 0 && pageNo == 0) {
            rl_base_loading.showContent();
            mAdapter.setAdapter(result, type);
        } else {
            rl_base_loading.showContent();
            mAdapter.addAdapter(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String err) {
        rcv_user_promotion.complete();
        rl_base_loading.showError(err);
    }

    /**
     * The cast means any other implementation of the contract throws ClassCastException here.
     */
    @Override
    public void setPresenter(UserPromotionContract.UserPromotionPresenter presenter) {
        mPresenter = (UserPromotionPresenter) presenter;
    }
}
