/*
 * Forwards each layout action to the presenter method of the same name through the mPresenter
 * field it inherits from AbsActionHandler, with no logic of its own. LoginFragment sets it on the
 * binding so the layout can call these methods.
 */
package info.zalvevan.fbsp.login;

import io.cess.core.mvvm.AbsActionHandler;

public class LoginHandler extends AbsActionHandler<LoginContract.LoginPresenter> {

    /**
     * 登录
     */
    public void login() {
        mPresenter.login();
    }

    /**
     * 快速登录 手机号切换
     */
    public void startLoginPhone() {
        mPresenter.startLoginPhone();
    }

    /**
     * 密码登录验证码切换
     */
    public void startPhonePassword() {
        mPresenter.startPhonePassword();
    }

    /**
     * 忘记密码
     */
    public void forgetPassword() {
        // Goes to the presenter, unlike the fragment's @Click on mLogin_phone_password, which pops
        // navigation directly.
        mPresenter.forgetPassword();
    }

    /**
     * 获取验证码
     */
    public void getVerification() {
        mPresenter.getVerification();
    }

    /**
     * 提示框 （密码登录的时候提示）
     */
    public void showDialogCode() {
        mPresenter.showDialogCode();
    }

    /**
     * 选择所在地
     */
    public void getSelectNation() {
        mPresenter.getSelectNation();
    }

    /**
     * 微信登录
     */
    public void startWXLogin() {
        mPresenter.startWXLogin();
    }

    /**
     * 指纹登录
     */
    public void startFingerprint() {
        mPresenter.startFingerprint();
    }

}
