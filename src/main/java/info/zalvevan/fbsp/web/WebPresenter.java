/*
 * Serves WebFragment with two HTTP calls: fetching a page resource by id behind a progress dialog,
 * and posting usage counts with no follow-up. Results return to the bound view through
 * setPageResource, showError or setCount.
 */
package info.zalvevan.fbsp.web;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.GetPageResource;
import info.zalvevan.fbsp.pack.GetPageResourcePack;
import info.zalvevan.fbsp.pack.SaveCountPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class WebPresenter extends AbsBasePresenter<WebContract.WebView> implements WebContract.WebPresenter {
    /**
     * Created on the first fetch and reused, and dismissed on both result and fault.
     */
    private ProgressDialog mDialog;

    @Override
    public void getPageResource(int id) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        GetPageResourcePack pack = new GetPageResourcePack();
        pack.setId(id);

        HttpComm.request(pack, new ResultListener<GetPageResource>() {
            @Override
            public void result(GetPageResource getPageResource, List<Error> list) {

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Passed through unchecked, and the list of errors is ignored; the view's
                // DataTypeUtils.isEmpty check decides whether anything loads.
                mView.setPageResource(getPageResource);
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

    @Override
    public void saveCount(int type, String url, int id) {
        // Each count carries the type code, the share URL or an empty string, and the resource id
        // in the adId field; failures are dropped and successes only call setCount.
        SaveCountPack pack = new SaveCountPack();
        pack.setStatisticsType(type);
        pack.setUrl(url);
        pack.setAdId(id);
        HttpComm.request(pack, new ResultListener<String>() {
            @Override
            public void result(String s, List<Error> list) {
                mView.setCount();
            }

            @Override
            public void fault(Error error) {
            }
        });
    }

}
