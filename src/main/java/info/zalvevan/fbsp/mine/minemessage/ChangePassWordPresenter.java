/*
 * Requests an SMS verification code for a phone number and, at the same moment, starts a 60-second
 * countdown that is reported to the view. It then sends the entered code, the stored codeId, the
 * phone number and the new password as a reset request while a progress dialog is shown.
 * getVerification has to succeed before toResetPassword, because only its success callback fills
 * codeId. Outcomes reach the view through showText, sendMessage, onChangPasswordSuc and onFail.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.text.TextUtils;

import info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel;
import info.zalvevan.fbsp.pack.ResetPasswordPack;
import info.zalvevan.fbsp.pack.SendMessagePack;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.mvvm.AbsBaseBindPresenter;

import java.util.List;

public class ChangePassWordPresenter extends AbsBaseBindPresenter<ChangePassWordContract.ChangePassWordView, ResetPasswordViewModel>
        implements ChangePassWordContract.ChangePassWordPresenter {

    /**
     * Cancelled when the send request fails or the context is gone. Each getVerification call
     * assigns a new timer here.
     */
    private CountDownTimer mTimer;
    /**
     * Created on the first reset and reused by later ones, so setMessage is reapplied on each
     * call.
     */
    private ProgressDialog mDialog;

    /**
     * Holds the value returned by a successful send request. It stays null until then and is
     * included in every reset request.
     */
    private String codeId;

    @Override
    public void getVerification(String phone) {
        // A null or empty phone only shows a prompt: no timer is started and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            mView.showText("请输入手机号");
            return;
        }
        // Runs 60000 ms with 1000 ms ticks. Each tick passes mode 1 and the remaining
        // milliseconds, for example 59000, to sendMessage. The finish passes mode -1 and 0.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once getContext() returns null the timer cancels itself, so no further ticks
                // reach the view.
                if (getContext() == null) {
                    this.cancel();
                    return;
                }
                mView.sendMessage(1, millisUntilFinished);

            }

            @Override
            public void onFinish() {
                this.cancel();
                mView.sendMessage(-1, 0);
            }
        }.start();
        SendMessagePack sendMessagePack = new SendMessagePack();
        sendMessagePack.setPhone(phone);
        // The countdown is already running while this request is pending. Success stores the
        // returned id for the later reset.
        HttpComm.request(sendMessagePack, new ResultListener<String>() {
            @Override
                public void result(String obj, List<Error> warns) {
                        codeId = obj;
                        mView.showText("验证码已发送");
                }

            @Override
            public void fault(Error error) {
                // Stops the countdown started above, so the view gets no more ticks for this
                // attempt.
                mTimer.cancel();
                mView.showText("验证码发送失败，请重试");
            }
        });
    }

    @Override
    public void toResetPassword(String code, String phone, String passWord) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        ResetPasswordPack resetPasswordPack = new ResetPasswordPack();
        resetPasswordPack.setCode(code);
        resetPasswordPack.setPassword(passWord);
        // Uses the id from the most recent successful send. It is null if no send has succeeded.
        resetPasswordPack.setCodeId(codeId);
        resetPasswordPack.setPhone(phone);
        HttpComm.request(resetPasswordPack, new ResultListener<Object>() {
            @Override
            public void result(Object obj, List<Error> errors) {
                // Both callbacks hide the dialog before notifying the view. The guard covers a
                // dialog that is already hidden.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onChangPasswordSuc();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.onFail(error.getMessage());
            }
        });
    }
}
