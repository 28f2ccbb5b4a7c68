/*
 * Shows the selected-goods message list. The presenter named in @Presenter reaches this view
 * through setPresenter, and onCreateView uses mPresenter at once, so setPresenter must have run
 * before it. Pages come back through getMySendedMsgList and failures through onError. Both switch
 * rl_base_loading between the content, empty and error views, and retry shows the loading view and
 * asks the presenter to refresh.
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

/**
 * 消息中心精选优品
 */
@BindCls(FragmentUserPromotionBinding.class)
@ResId(R.layout.fragment_user_promotion)
@Presenter(UserPromotionPresenter.class)
public class SystemMessageFragment extends BindFragment<FragmentUserPromotionBinding> implements UserPromotionContract.UserPromotionView {
    private UserPromotionPresenter mPresenter;
    private SystemMessageAdapter mAdapter;
    /**
     * Message type sent to the presenter; it is set in onCreateView before the first request.
     */
    private int type;

    @ViewById(R.id.rcv_user_promotion)
    PtrRecyclerView rcv_user_promotion;

    @ViewById(R.id.rl_base_loading)
    BaseRelativeLayout rl_base_loading;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
        getBinding().setPresenter(mPresenter);
        // Type 1: the selected goods (0 is the system notices, see UserPromotionFragment).
        type = 1;
        mPresenter.toGetMySendedMsgList(type);

        // Retry shows the loading view first, so the user sees progress until the refresh reports
        // back through one of the two view methods.
        rl_base_loading.setErrorRetryListener(() -> {
            rl_base_loading.showLoading();
            mPresenter.onRefresh();
        });
    }

    private void initView() {
        // The first nav argument, when present, is the screen title, as pushed from
        // MessageCenterActivity.
        Object[] nav = Nav.getNav(getContext()).getArgs();
        if (nav != null && nav[0] != null) {
            String title = (String) nav[0];
            Nav.getNav(getContext()).setTitle(title);
        }

        rcv_user_promotion.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SystemMessageAdapter(getContext());
        rcv_user_promotion.getView().setAdapter(mAdapter);
    }

    @Override
    public void getMySendedMsgList(List<GetMySendedMsgList> data, int loadCount) {
        // Ends the pull-to-refresh or load-more indicator in every branch.
        rcv_user_promotion.complete();
        // If loadCount is 2 and the page is empty, a later page came back empty, so the rows
        // already loaded stay on screen. If loadCount is 0 and the page is empty, the first page
        // is empty and the empty view shows. A non-empty page is merged into the adapter.
        if (data.size() == 0 && loadCount > 0) {
            rl_base_loading.showContent();
        } else if (data.size() == 0 && loadCount == 0) {
            rl_base_loading.showEmpty();
        } else {
            rl_base_loading.showContent();
            // The listener goes in with each page, and every detail link opens the same detail
            // fragment with no arguments.
            mAdapter.addAdapter(data, new SystemMessageAdapter.OnDetailClickListener() {
                @Override
                public void detailClickListener() {
                    Nav.push(getActivity(), SystemMessageDetailFragment.class, null, new Object[]{});
                }
            });
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        rcv_user_promotion.complete();
        // The message text is shown in the empty view, which replaces the list on screen.
        rl_base_loading.showEmpty(msg);
    }

    @Override
    public void setPresenter(UserPromotionContract.UserPromotionPresenter presenter) {
        // The cast means only the concrete UserPromotionPresenter is accepted here.
        mPresenter = (UserPromotionPresenter) presenter;
    }
}
