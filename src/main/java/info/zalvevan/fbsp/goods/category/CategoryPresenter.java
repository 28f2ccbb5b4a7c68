/*
 * Loads the category tree for CategoryView over HttpComm with a GetCategoryPack request and shows
 * a progress dialog while the request runs. Both the result and fault callbacks dismiss the dialog
 * before telling the view, so a failed request does not leave it on screen.
 */
package info.zalvevan.fbsp.goods.category;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GoodsCategoryList;
import info.zalvevan.fbsp.pack.GetCategoryPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class CategoryPresenter extends AbsBasePresenter<CategoryContract.CategoryView>
        implements CategoryContract.CategoryPresenter {

    /**
     * Created on the first call and reused for later loads.
     */
    private ProgressDialog mDialog;

    @Override
    public void getGoodsCategoryList() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        HttpComm.request(new GetCategoryPack(), new ResultListener<List<GoodsCategoryList>>() {
            @Override
            public void result(List<GoodsCategoryList> data, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.notifyGoodsCategoryList(data);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showError(error.getMessage());
            }
        });
    }
}
