/*
 * Declares the contract between a presenter that loads liked-goods pages (by page number, refresh
 * or load more) and a view that receives each page with its index, errors with a code, a
 * completion signal, and supplies the HTTP package.
 */
package info.zalvevan.fbsp.home.likeview;

import info.zalvevan.fbsp.model.GoodsSaleDetail;

import io.cess.comm.http.HttpPackage;
import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

import java.util.List;

public class NormalViewContract {

    interface NormalPresenter extends BasePresenter<NormalBaseView> {
        void getLikeGoodsList(int currentPage);
        void onRefresh();
        void onLoadMore();
    }

    interface NormalBaseView extends BaseView<NormalPresenter> {
        void showError(String msg, int code);
        void setData(List<GoodsSaleDetail> data, int pageIndex);
        void notifyViewComplete();

        public HttpPackage getHttpPackage();
    }


}
