/*
 * Relays refresh and load-more straight back to the view, holding no state and making no requests
 * of its own.
 */
package info.zalvevan.fbsp.mine.comment.success;

import io.cess.core.mvvm.AbsBasePresenter;

/**
 * 类描述：评论成功结果界面下拉跟上拉的控制
 */
public class SuccessCommentPresenter extends AbsBasePresenter<SuccessCommentContract.SuccessCommentView> implements SuccessCommentContract.SuccessCommentPresenter {
    @Override
    public void onRefresh() {

        mView.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mView.onLoadMore();
    }

}
