/*
 * Loads the end-of-live statistics for one play id and passes the raw response string to the view.
 * A progress dialog is shown before the request and dismissed in both the success and the failure
 * callback.
 */
package info.zalvevan.fbsp.live.fragment;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.pack.LiveStatisticsPackage;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class LiveEndPresenter extends AbsBasePresenter<LiveContract.LiveEndView> implements LiveContract.LiveEndPresenter {

    private ProgressDialog mDialog;

    @Override
    public void refresh(int playId){
        // The dialog is created on the first refresh and reused by later ones.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        LiveStatisticsPackage pack = new LiveStatisticsPackage();
        pack.setPlayId(playId);
        HttpComm.request(pack, new ResultListener<String>() {

            @Override
            public void result(String content, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The errors list is not checked: content goes to the view as it is, and
                // updateView skips null or empty strings.
                LiveEndPresenter.this.mView.updateView(content);
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                LiveEndPresenter.this.mView.show(error.getMessage());
            }
        });
    }

}
