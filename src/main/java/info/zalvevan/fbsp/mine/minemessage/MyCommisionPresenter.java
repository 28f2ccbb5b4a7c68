/*
 * Loads commission data for the commission screen and hands the results to the view.
 * toFindCommissionByCommissionStatus and toGetCommission share one lazily created ProgressDialog.
 * Each call shows it, sends a pack through HttpComm, and dismisses it in the result or fault
 * callback before calling the view. The last requested state is stored so onRefresh can repeat
 * that query.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;

import info.zalvevan.fbsp.model.FindCommissionByCommissionStatus;
import info.zalvevan.fbsp.pack.FindCommissionByCommissionStatusPack;
import info.zalvevan.fbsp.pack.GetCommissionPack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class MyCommisionPresenter extends AbsBasePresenter<MyCommisionContract.MyCommisionView> implements MyCommisionContract.MyCommisionPresenter {

    private ProgressDialog mDialog;
    /**
     * Last commission state requested; it starts at 0, so a refresh before any query asks for
     * state 0.
     */
    private int state;

    @Override
    public void onRefresh() {
        toFindCommissionByCommissionStatus(state);
    }

    @Override
    public void toFindCommissionByCommissionStatus(final int state) {
        // Stored before the request goes out, so a refresh repeats this state even if the request
        // fails.
        this.state = state;
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        FindCommissionByCommissionStatusPack findCommissionByCommissionStatusPack = new FindCommissionByCommissionStatusPack();
        findCommissionByCommissionStatusPack.setCommissionState(state);
        HttpComm.request(findCommissionByCommissionStatusPack, new ResultListener<FindCommissionByCommissionStatus>() {
            @Override
            public void result(FindCommissionByCommissionStatus data, List<Error> errs) {
                // A null context means the presenter is detached; the callback then returns
                // without dismissing the dialog or touching the view.
                if (getContext() == null) {
                    return;
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A null result still dismisses the dialog but reaches no view callback. The view
                // gets the state captured by this call rather than the field, so overlapping
                // requests each report their own state.
                if (data != null)
                    mView.findCommissionByCommissionStatus(data,state);
            }

            @Override
            public void fault(Error err) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError(err.getMessage());
            }
        });

    }

    @Override
    public void toGetCommission() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        HttpComm.request(new GetCommissionPack(), new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errs) {
                if (getContext() == null) {
                    return;
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The response is cast to String, so any other payload type throws here.
                String commission = (String) data;
                mView.getCommission(commission);
            }

            @Override
            public void fault(Error err) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onError(err.getMessage());
            }
        });
    }
}
