/*
 * Loads goods for a NormalViewContract view; refresh and load-more send the same view-built
 * request and differ only in the 0 or 1 flag that is passed back with the result.
 */
package info.zalvevan.fbsp.home.likeview;

import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.HttpPackage;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class NormalViewPresenter extends AbsBasePresenter<NormalViewContract.NormalBaseView> implements NormalViewContract.NormalPresenter {
    @Override
    public void onRefresh() {
        getLikeGoodsList(0);
    }

    @Override
    public void onLoadMore() {
        getLikeGoodsList(1);
    }

    @Override
    public void getLikeGoodsList(final int currentPage) {
        // The view builds the package, so the page number sent comes from the view and not from
        // the currentPage argument.
        final HttpPackage httpPackage = mView.getHttpPackage();
        HttpComm.request(httpPackage, new ResultListener<Page<GoodsSaleDetail>>() {
            @Override
            public void result(Page<GoodsSaleDetail> page, List<io.cess.comm.http.Error> errors) {
                // Completion is reported first on both paths, before any data or error; when the
                // page counts as empty, setData is skipped entirely.
                mView.notifyViewComplete();
                if (!DataTypeUtils.isEmpty(page)){
                    mView.setData(page.getList(), currentPage);
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.notifyViewComplete();
                mView.showError(error.getMessage(), currentPage);
            }
        });
    }
}
