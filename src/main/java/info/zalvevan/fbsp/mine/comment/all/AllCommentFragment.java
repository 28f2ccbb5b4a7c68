/*
 * Shows the paged list of the user's submitted reviews inside a loading layout that switches
 * between loading, empty and content states. Pull-to-refresh and load-more gestures, plus the
 * error-retry button, call into the presenter, which answers through setCommentCompleteList or
 * showError; both first end the list's pull indicator.
 */
package info.zalvevan.fbsp.mine.comment.all;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.details.adapter.DetailsCommentAdapter;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLinearLayout;

import io.cess.core.ResFragment;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

/**
 * 全部评论
 */
@NavTitle(value = "全部评论")
@ResId(value = R.layout.fragment_all_comment)
@Presenter(AllCommentPresenter.class)
public class AllCommentFragment extends ResFragment implements
        AllCommentContract.AllCommentView {
    @ViewById(R.id.mComment_all_LoadingLayout)
    BaseLinearLayout mComment_all_LoadingLayout;

    @ViewById(R.id.mComment_all_RecyclerView)
    PtrRecyclerView mComment_all_RecyclerView;

    private AllCommentPresenter mPresenter;
    private DetailsCommentAdapter mCommentAdapter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        // Retry shows the loading state before asking again for page 0.
        mComment_all_LoadingLayout.setErrorRetryListener(() -> {
            mComment_all_LoadingLayout.showLoading();
            mPresenter.onRefresh();
        });
        // Starts the first load as soon as the view is built.
        mPresenter.onRefresh();
        mCommentAdapter = new DetailsCommentAdapter(getContext());
        mComment_all_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        mComment_all_RecyclerView.getView().setAdapter(mCommentAdapter);
        //刷新监听
        mComment_all_RecyclerView.setOnRefreshListener(view -> {
            mPresenter.onRefresh();
        });
        //加载监听
        mComment_all_RecyclerView.setOnLoadMoreListener(view -> {
            mPresenter.onLoadMore();
        });
    }

    @Override
    public void showError(String errorMessage) {
        // Ends the refresh or load-more animation even when the request failed, so the list can be
        // pulled again.
        mComment_all_RecyclerView.complete();
        if (getContext() != null && !TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setCommentCompleteList(List<GoodsCommentBean> discussList, int currentPage) {
        mComment_all_RecyclerView.complete();
        // Only an empty first page counts as having no reviews; an empty later page, say page 3,
        // still goes to the adapter with its page number and the content stays visible.
        if (currentPage == 0 && DataTypeUtils.isEmpty(discussList)) {
            mComment_all_LoadingLayout.showEmpty("您还没有已评价订单～");
        } else {
            mCommentAdapter.setData(discussList, currentPage);
            mComment_all_LoadingLayout.showContent();
        }
    }


    @Override
    public void setPresenter(AllCommentContract.AllCommentPresenter presenter) {
        // The cast ties this view to the concrete presenter class named in the Presenter
        // annotation.
        this.mPresenter = (AllCommentPresenter) presenter;
    }
}
