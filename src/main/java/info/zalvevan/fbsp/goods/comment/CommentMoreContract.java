/*
 * Declares the paired view and presenter contract for the paged comment list. The presenter loads
 * a page by category, goods id and comment type, and the view receives that page, an error with
 * its page number, or the signal that a load has finished.
 */
package info.zalvevan.fbsp.goods.comment;

import info.zalvevan.fbsp.model.GoodsCommentBean;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public interface CommentMoreContract {

    interface CommentMoreView extends BaseView<CommentMorePresenter> {

        void showError(String errMsg,int currentPage);

        void recyclerCompleted();

        void setShareOrderList(List<GoodsCommentBean> data, int currenPage, int commentType);


    }

    interface CommentMorePresenter extends BasePresenter<CommentMoreView> {

        void getShareOrderList(int category, String goodsId, int commentType);

        void onRefresh();

        void onLoadMore();

    }

}
