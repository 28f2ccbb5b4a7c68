/*
 * Forwards each of the four reset-screen actions bound in the layout straight to the presenter
 * held by the base handler, adding no logic of its own.
 */
package info.zalvevan.fbsp.login.resetpassword;

import io.cess.core.mvvm.AbsActionHandler;

public class ResetPasswordHandler extends AbsActionHandler<ResetPasswordContract.ResetPasswordPresenter> {

    public void getVerification() {
        mPresenter.getVerification();
    }

    public void testVerification() {
        mPresenter.testVerification();
    }

    public void resetPassword() {
        mPresenter.resetPassword();
    }

    public void getSelectNation() {
        mPresenter.getSelectNation();
    }

}
