/*
 * Declares the two sides of the password-reset screen: the four user actions the presenter handles
 * (send code, check code, set new password, pick a country) and the view callbacks it drives after
 * each network reply, plus access to the code-entry widget so the presenter can read the typed
 * code.
 */
package info.zalvevan.fbsp.login.resetpassword;

import com.tuo.customview.VerificationCodeView;

import io.cess.core.mvvm.BaseBindView;
import io.cess.core.mvvm.BasePresenter;

public interface ResetPasswordContract {

    interface ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

        void getVerification();

        void testVerification();

        void resetPassword();

        void getSelectNation();

    }

    interface ResetPasswordView extends BaseBindView<ResetPasswordPresenter, ResetPasswordViewModel, ResetPasswordHandler> {

        void showText(String text);

        /**
         * Receives the server error code when checking the code fails; codeExpired receives it
         * when the final reset fails.
         */
        void onError(long code);

        void codeExpired(long code);

        void sendMessage();

        void checkMessage();

        void resetPassword();

        /**
         * The fragment divides it by 1000.
         */
        void setPromptText(int millis);

        VerificationCodeView getCodeView();

    }

}
