/*
 * Holds the uploaded photo URLs and runs the two network calls for the identity card screen:
 * toGetIdCard loads the current record into the view, and toBindIdCard sends the status with the
 * first front and back URLs. The URL lists are filled by the view's upload callbacks through
 * getFrontImageUrl and getBackImageUrl, so binding only proceeds after both sides have uploaded.
 * One progress dialog, created on first use, is shown during either request and dismissed in both
 * the success and failure callbacks.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;
import android.os.Handler;

import info.zalvevan.fbsp.model.GetIdCard;
import info.zalvevan.fbsp.pack.BindIdCardPackage;
import info.zalvevan.fbsp.pack.GetIdCardPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBasePresenter;

import java.util.List;

public class IdentityAuthPresenter extends AbsBasePresenter<IdentityAuthContract.IdentityAuthView> implements IdentityAuthContract.IdentityAuthPresenter {
    /**
     * Null until the first front upload succeeds; each later upload replaces the whole list.
     */
    private List<String> frontUrl;
    private List<String> backUrl;
    private ProgressDialog mDialog;
    private Handler mHandler;

    @Override
    public void toBindIdCard(int status) {
        // A null list means that side was never uploaded, and an empty list or blank first entry
        // means the upload gave no usable URL; each case reports its own message and sends
        // nothing.
        if (frontUrl == null) {
            mView.onEror("请重新选择身份证正面照片");
            return;
        }

        if (backUrl == null) {
            mView.onEror("请重新选择身份证反面照片");
            return;
        }

        if (frontUrl.size() == 0 || frontUrl.get(0) == null || frontUrl.get(0).equals("")) {
            mView.onEror("请上传身份证正面照片");
            return;
        }

        if (backUrl.size() == 0 || backUrl.get(0) == null || backUrl.get(0).equals("")) {
            mView.onEror("请上传身份证反面照片");
            return;
        }

        BindIdCardPackage bicp = new BindIdCardPackage();
        // The dialog is shared with toGetIdCard and reused across calls.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("正在加载");
        mDialog.show();
        bicp.setIdCardStatus(status);
        bicp.setIdCardUrl(frontUrl.get(0));
        bicp.setConIdCardUrl(backUrl.get(0));
        HttpComm.request(bicp, new ResultListener() {
            @Override
            public void result(Object result, List sources) {
                mView.bindIdCard();
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                // A failed bind reports the error to the view and closes the dialog.
                mView.onEror(error.getMessage());
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void toGetIdCard() {
        GetIdCardPackage gicp = new GetIdCardPackage();
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("正在加载");
        mDialog.show();
        HttpComm.request(gicp, new ResultListener<GetIdCard>() {
            @Override
            public void result(GetIdCard result, List<io.cess.comm.http.Error> sources) {
                // A null result leaves the view untouched but still closes the dialog.
                if (result != null){
                    mView.getIdCard(result);
                }
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                mView.onEror(error.getMessage());
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getFrontImageUrl(List<String> images) {
        this.frontUrl = images;
    }

    @Override
    public void getBackImageUrl(List<String> images) {
        this.backUrl = images;
    }
}
