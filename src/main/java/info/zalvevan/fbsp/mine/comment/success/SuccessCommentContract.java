package info.zalvevan.fbsp.mine.comment.success;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

/**
 * 类描述：评价成功界面
 */

public interface SuccessCommentContract {
    /**
     * 评价结果页面的View
     */
    interface SuccessCommentView extends BaseView<SuccessCommentPresenter>{
        /**
         * 吐司提示
         *
         * @param errorMessage
         */
        void showError(String errorMessage);

        /**
         * 点赞下拉刷新
         */
        void onRefresh();

        /**
         * 点赞上拉加载
         */
        void onLoadMore();

    }

    /**
     * 评价结果页面的Presenter
     */
    interface SuccessCommentPresenter extends BasePresenter<SuccessCommentContract.SuccessCommentView>{
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 上拉加载
         */
        void onLoadMore();
    }

}
