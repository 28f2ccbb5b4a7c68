/*
 * Presenter for the change-password screen; AbsBasePresenter supplies the binding to a
 * ChangePasswordView, and savePassword is called when the button is tapped.
 */
package info.zalvevan.fbsp.login.resetpassword.ChangePassword;

import io.cess.core.mvvm.AbsBasePresenter;

public class ChangePasswordPresenter extends AbsBasePresenter<ChangePasswordContract.ChangePasswordView> implements ChangePasswordContract.ChangePasswordPresenter {

    @Override
    public void savePassword() {

    }

}
