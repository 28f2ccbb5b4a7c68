/*
 * Pairs the change-password presenter and view: the presenter exposes savePassword, and the view
 * offers its own savePassword plus showText for messages.
 */
package info.zalvevan.fbsp.login.resetpassword.ChangePassword;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public interface ChangePasswordContract {
    interface ChangePasswordPresenter extends BasePresenter<ChangePasswordView>{
        /**
         * 保存密码
         */
        void savePassword();
    }
    interface ChangePasswordView extends BaseView<ChangePasswordPresenter> {

       void savePassword();

       void showText(String msg);

    }
}
