package info.zalvevan.fbsp.mine.comment.all;

import info.zalvevan.fbsp.model.GoodsCommentBean;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

/**
 * 类描述：全部评论
 */
public interface AllCommentContract {

    /**
     * 全部评价的View
     */
    interface AllCommentView extends BaseView<AllCommentPresenter> {
        /**
         * 吐司提示
         *
         * @param errorMessage
         */
        void showError(String errorMessage);

        /**
         * 设置讨论列表
         *
         * @param discussList
         * @param currentPage
         */
        void setCommentCompleteList(List<GoodsCommentBean> discussList, int currentPage);


    }

    /**
     * 全部评价的Presenter
     */
    interface AllCommentPresenter extends BasePresenter<AllCommentView> {
        /**
         * 获取评价列表数据
         */
        void getCommentCompleteList();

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
