/*
 * Drives the reset flow by sending code, check and reset requests through HttpComm and reporting
 * each outcome to the view. A 60-second CountDownTimer feeds the view's countdown prompt. The code
 * id returned by the send request is kept and sent back with both later requests. One
 * ProgressDialog is created lazily and reused, and every network callback dismisses it if it is
 * still showing.
 */
package info.zalvevan.fbsp.login.resetpassword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.text.TextUtils;

import info.zalvevan.fbsp.login.SelectNationFragment;
import info.zalvevan.fbsp.model.SelectNationBean;
import info.zalvevan.fbsp.pack.ResetPasswordPack;
import info.zalvevan.fbsp.pack.SendMessagePack;
import info.zalvevan.fbsp.pack.checkMessagePack;
import info.zalvevan.fbsp.utils.PwdCheckUtils;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.core.mvvm.AbsBaseBindPresenter;

import java.util.List;

public class ResetPasswordPresenter extends AbsBaseBindPresenter<ResetPasswordContract.ResetPasswordView, ResetPasswordViewModel> implements ResetPasswordContract.ResetPasswordPresenter {


    /**
     * Id returned by the send-code request. testVerification and resetPassword both send it, so
     * getVerification must have succeeded first.
     */
    private String codeId;
    private CountDownTimer mTimer;
    private ProgressDialog mDialog;


    @Override
    public void getVerification() {
        if (TextUtils.isEmpty(mViewModel.getPhone())) {
            mView.showText("请输入手机号");
            return;
        }

        // Counts 60 seconds in one-second ticks, and each tick passes the remaining milliseconds
        // to the view.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the presenter has lost its context, so the view is not
                // updated after the screen is gone.
                if (getContext() == null) {
                    cancel();
                    return;
                }
                mView.setPromptText((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Passing 0 makes the view show the retry link.
                mView.setPromptText(0);

                cancel();
            }
        };
        mTimer.start();

        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();
        SendMessagePack sendMessagePack = new SendMessagePack();
        // The area prefix is prepended to the number; for example, "+86" and "1234" become
        // "+861234". The same form is used in all three requests.
        sendMessagePack.setPhone(mViewModel.getAreaNumber() + mViewModel.getPhone());

        HttpComm.request(sendMessagePack, new ResultListener<String>() {
            @Override
            public void result(String id, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                codeId = id;
                mView.showText("验证码已发送");
                // Restarting the timer makes the 60 seconds count from the server's confirmation
                // rather than from the tap.
                mTimer.cancel();
                mTimer.start();
                mView.sendMessage();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.showText("验证码发送失败，请重试");
            }
        });
    }

    @Override
    public void testVerification() {

        // Fewer than four typed characters stops the check before any request is sent.
        if (mView.getCodeView().getInputContent().length() < 4) {
            mView.showText("请输入验证码");
            return;
        }

        // The countdown stops once a check is under way, leaving the prompt at its last value.
        mTimer.cancel();

        checkMessagePack checkMessagePack = new checkMessagePack();
        checkMessagePack.setPhone(mViewModel.getAreaNumber() + mViewModel.getPhone());
        checkMessagePack.setCode(mView.getCodeView().getInputContent());
        checkMessagePack.setCodeId(codeId);
        HttpComm.request(checkMessagePack, new ResultListener<String>() {
            @Override
            public void result(String id, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.checkMessage();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // A failed check hands the server's error code to the code-step error label.
                mView.onError(error.getCode());

            }
        });
    }

    @Override
    public void resetPassword() {

        // The checks run in order (empty, then letter-and-digit content, then more than 12
        // characters), and only the first failure is shown.
        if (TextUtils.isEmpty(mViewModel.getPassword())) {
            mView.showText("密码不能为空");
            return;
        }

        if (!PwdCheckUtils.isLetterDigit(mViewModel.getPassword())) {
            mView.showText("密码必须包含数字和字母两种元素");
            return;
        }

        if (mViewModel.getPassword().length() > 12) {
            mView.showText("密码长度超过最大字数，请重新输入");
            return;
        }

        if (mDialog == null) {
            mDialog = new ProgressDialog(getContext());
        }
        mDialog.setMessage("数据加载中...");
        mDialog.show();

        ResetPasswordPack resetPasswordPack = new ResetPasswordPack();
        resetPasswordPack.setPhone(mViewModel.getAreaNumber() + mViewModel.getPhone());
        // The code and its id are sent again with the new password, so the reset request carries
        // everything needed to verify it.
        resetPasswordPack.setCode(mView.getCodeView().getInputContent());
        resetPasswordPack.setCodeId(codeId);
        resetPasswordPack.setPassword(mViewModel.getPassword());
        HttpComm.request(resetPasswordPack, new ResultListener<String>() {
            @Override
            public void result(String id, List<Error> errors) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mView.resetPassword();
            }

            @Override
            public void fault(Error error) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Failures are reported on the password-step label via codeExpired.
                mView.codeExpired(error.getCode());
            }
        });

    }

    @Override
    public void getSelectNation() {
        // The context is cast to Activity, so this presenter must be attached to an activity
        // context.
        Nav.push(((Activity) getContext()), SelectNationFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                if (objects != null && objects.length > 0) {
                    // The first result object is read as the chosen country. The display name
                    // joins the area with its prefix, while only the prefix is stored for building
                    // phone numbers.
                    SelectNationBean bean = (SelectNationBean) objects[0];
                    mViewModel.setAreaName(bean.getArea() + bean.getAreaNumber());
                    mViewModel.setAreaNumber(bean.getAreaNumber());
                }
            }
        });

    }


}
