/*
 * Declares the view and presenter pair for changing a password with a verification code. The view
 * shows toasts, the code countdown, success and failure, while the presenter sends the code and
 * the reset.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel;

import io.cess.core.mvvm.BaseBindView;
import io.cess.core.mvvm.BasePresenter;

public class ChangePassWordContract {
    interface ChangePassWordView extends BaseBindView<ChangePassWordPresenter, ResetPasswordViewModel, ResetPasswordHandler> {

        void showText(String content);

        /**
         * Status 1 means the countdown is running with millis left, and -1 means the code can be
         * sent again.
         */
        void sendMessage(int status, long millis);

        void onChangPasswordSuc();

        void onFail(String msg);
    }

    interface ChangePassWordPresenter extends BasePresenter<ChangePassWordView> {
        /**
         * Arguments come in the order code, phone, password, the order ChangePassWordFragment
         * uses.
         */
        void toResetPassword(String code,String phone,String password);

        void getVerification(String phone);
    }
}
