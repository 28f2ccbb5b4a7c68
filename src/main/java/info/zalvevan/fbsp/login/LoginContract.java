/*
 * Declares the two halves of the login screen's MVP pairing: the actions the UI asks the presenter
 * to run, and the callbacks the presenter uses to change the screen. LoginView is parameterised by
 * the presenter, a LoginViewModel and a LoginHandler, so one view holds all three. LoginFragment
 * implements the view, and LoginHandler forwards layout actions to the presenter side.
 */
package info.zalvevan.fbsp.login;

import android.content.Context;

import io.cess.core.mvvm.BaseBindView;
import io.cess.core.mvvm.BasePresenter;

/**
 * 登录契约类
 */
public interface LoginContract {

    /**
     * The fragment calls isPhoneOrAccount with its flag before inverting it, but calls
     * isPhoneOrPassword after inverting it, so the two booleans arrive with different timing
     * relative to the screen change.
     */
    interface LoginPresenter extends BasePresenter<LoginView> {
        /**
         * 登录
         */
        void login();

        /**
         * 切换所在地
         */
        void getSelectNation();

        /**
         * 微信登录
         */
        void startWXLogin();

        /**
         * 快速登录切换
         */
        void startLoginPhone();

        /**
         * 设置是否是手机账号登录
         */
        void isPhoneOrAccount(boolean is);

        /**
         * 设置是否是免密登录
         * @param is
         */
        void isPhoneOrPassword(boolean is);

        /**
         * 验证码切换
         */
        void startPhonePassword();

        /**
         * 忘记密码
         */
        void forgetPassword();

        /**
         * 获取验证码
         */
        void getVerification();

        /**
         * 密码登录提示
         */
        void showDialogCode();

        /**
         * 指纹登录
         */
        void startFingerprint();

        /**
         * 停止验证码倒计时
         */
        void onCancelTimer();
        
        /**
         * 设置微信登录code
         * @param code
         */
        void setWeChatLogin(String code);


        /**
         * 获取用户详情
         */
        void getUserDetailed();

        /**
         * 设置推荐码数据
         * @param recommendId
         * @param channelCode
         * @param bindData
         */
        void setRecommendId(String recommendId, String channelCode, String bindData);
    }

    /**
     * In LoginFragment's implementation, showText and setVerifyButton return early when getContext
     * is null, so they can be called after the fragment detaches.
     */
    interface LoginView extends BaseBindView<LoginPresenter, LoginViewModel, LoginHandler> {

        /**
         * 切换手机号快速登录
         */
        void startLoginPhone();

        /**
         * 切换验证码登录
         */
        void startPhonePassword();

        /**
         * 设置验证码按钮
         * @param num
         */
        void setVerifyButton(String num);

        /**
         * 设置密码 聚焦光标
         */
        void setFocus();

        /**
         * 手动隐藏软键盘
         */
        void hideSoft();

        /**
         * LoginFragment opens FbspActivity first only when it was opened with type 1, then pops
         * the navigation.
         */
        void onLoginSuccess();

        void showText(String text);

        Context getContext();


    }
}
