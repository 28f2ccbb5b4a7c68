/*
 * Result page shown after a review is submitted, with links back, to the review list or to the
 * home screen, and a recommended-goods list in a pull-to-refresh scroll view. Pull and load-more
 * gestures go to the presenter, which calls this view's onRefresh or onLoadMore, which in turn ask
 * the goods view to reload or fetch more. notifyViewComplete ends the pull indicator.
 */
package info.zalvevan.fbsp.mine.comment.success;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.home.likeview.NormalViewLikeView;
import info.zalvevan.fbsp.home.likeview.RecommendGoodsView;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.mine.comment.all.AllCommentFragment;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;

/**
 * class description:评价成功界面
 */
@ResId(R.layout.fragment_success_comment)
@Toolbar(false)
@Presenter(SuccessCommentPresenter.class)
public class SuccessCommentFragment extends ResFragment implements SuccessCommentContract.SuccessCommentView  ,NormalViewLikeView.OnSortItemClickListener{
    private SuccessCommentPresenter mPresenter;
    @ViewById(R.id.mSuccess_PtrScrollView)
    private PtrScrollView mSuccess_PtrScrollView;

    @ViewById(R.id.mSuccess_commodity)
    private RecommendGoodsView mSuccess_commodity;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {

        // Loads the recommended goods once when the page is built.
        mPresenter.onRefresh();
        mSuccess_PtrScrollView.setOnRefreshListener((view) -> {
            mPresenter.onRefresh();
        });
        mSuccess_PtrScrollView.setOnLoadMoreListener((view)->{
            mPresenter.onLoadMore();
        });

        mSuccess_commodity.setOnSortItemClickListener(this);

    }


    @Click({R.id.mSuccess_back,R.id.mSuccess_examine_comment,R.id.mSuccess_home_comment})
    private void setOnClick(View v){
        // Navigation needs the hosting context, so clicks arriving without one are ignored.
        if(getContext()==null){
            return;
        }
        switch (v.getId()){
            case R.id.mSuccess_back:
                Nav.pop(getContext());
                break;
            case R.id.mSuccess_examine_comment://查看评价
                // Opens the review list with no arguments and then pops this result page.
                Nav.push((Activity) getContext(),AllCommentFragment.class,null,new Object[0]);
                Nav.pop(getContext());
                break;
            case R.id.mSuccess_home_comment://返回首页
                // closeType 1 is passed to the main activity as an extra; after starting it this
                // page is popped and the hosting activity finished.
                Intent intent=new Intent(getContext(),FbspActivity.class);
                intent.putExtra("closeType",1);
                startActivity(intent);
                Nav.pop(getContext());
                ((Activity) getContext()).finish();
                break;
                default:
                    break;
        }
    }
    @Override
    public void notifyViewComplete() {
        mSuccess_PtrScrollView.complete();
    }


    @Override
    public void showError(String errorMessage, int op) {
       // The op code is ignored; every error ends up as a short toast when a message is present.
       showError(errorMessage);
    }

    @Override
    public void showError(String errorMessage) {
        if (getContext() != null && !TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onRefresh() {
        // Reloading is delegated to the recommended-goods view.
        mSuccess_commodity.onRefreshView();
    }

    @Override
    public void onLoadMore() {
        mSuccess_commodity.onLoadMoreView();
    }

    @Override
    public void setPresenter(SuccessCommentContract.SuccessCommentPresenter presenter) {
        // The cast ties this view to the concrete presenter class named in the Presenter
        // annotation.
        this.mPresenter=(SuccessCommentPresenter) presenter;

    }
}
