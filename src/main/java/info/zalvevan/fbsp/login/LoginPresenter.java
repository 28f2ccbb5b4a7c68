/*
 * Drives the login screen. It checks the view model's account, phone or code input, then loads the
 * shared OAuth2Authentication with a grant type, credentials and extra request params. It then
 * requests user details, and a non-empty reply is where login is treated as finished. The flags
 * phoneOrAccount and phoneOrPassword choose between username/password, phone plus SMS code and
 * phone plus password; setWeChatLogin starts the WeChat grant from a code instead. An auth error
 * with code -2405 opens PhoneVerificationDialog, which binds a phone and SMS code and then retries
 * with the WeChat grant.
 */
package info.zalvevan.fbsp.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.event.UpdateViewEvent;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.login.fingerprint.BiometricPromptManager;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordFragment;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.model.SelectNationBean;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.pack.CompletionUserRelationPack;
import info.zalvevan.fbsp.pack.GetUserDetailedPackage;
import info.zalvevan.fbsp.pack.RegisterMsgSystemPack;
import info.zalvevan.fbsp.pack.SendMessagePack;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonDialog;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.HttpRequestParam;
import io.cess.comm.http.ResultListener;
import io.cess.comm.http.auth.OAuth2Authentication;
import io.cess.comm.http.auth.OAuth2GrantType;
import io.cess.comm.http.auth.OAuth2Listener;
import io.cess.comm.http.auth.OAuth2Token;
import io.cess.core.Nav;
import io.cess.core.mvvm.AbsBaseBindPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends AbsBaseBindPresenter<LoginContract.LoginView,  LoginViewModel> implements LoginContract.LoginPresenter {

    /**
     * When true, login() reads username and password from the view model; when false it reads the
     * phone fields. The analytics sign-in label also depends on it.
     */
    private boolean phoneOrAccount;
    /**
     * Only matters in phone mode: true means phone plus SMS code (Mobile grant), false means phone
     * plus password. It defaults to SMS code, and showDialogCode also branches on it.
     */
    private boolean phoneOrPassword = true;
    /**
     * True while the current sign-in was started by setWeChatLogin. login() resets it.
     */
    private boolean weChatLogin;
    /**
     * Id returned by the last successful send-message request. It is sent as the codeId param for
     * the Mobile grant and as the message code id in the WeChat phone-binding retry. It stays null
     * until a code has been requested.
     */
    String codeId;
    /**
     * These three are set by setRecommendId. The recommend id is added to params when non-empty
     * and is passed to completionUserRelation once a token arrives.
     */
    String mRecommendId;
    /**
     * Progress dialog created lazily and reused across attempts. The user-detail callbacks and
     * badAuth dismiss it if it is showing.
     */
    ProgressDialog dialog;
    private CountDownTimer mTimer;
    /**
     * Milliseconds left on the resend countdown, written on each tick and reset to 0 on finish;
     * onCancelTimer checks it before touching mTimer.
     */
    private long mTimerLong = 0;
    PhoneVerificationDialog mDialog;
    /**
     * One list reused for every attempt. It is cleared at the start of login and setWeChatLogin so
     * channel, bind or recommend values from an earlier attempt are not sent again.
     */
    private List<HttpRequestParam> params = new ArrayList();
    private String mChannelCode;
    private String mBindData;
    /**
     * Authentication object taken from the application the first time login or setWeChatLogin
     * runs. It carries grant type, credentials, params and listener from one call to the next.
     */
    OAuth2Authentication mAuth;
    private BiometricPromptManager mManager;

    @Override
    public void isPhoneOrAccount(boolean phoneOrAccount) {
        this.phoneOrAccount = phoneOrAccount;
    }

    @Override
    public void isPhoneOrPassword(boolean phoneOrPassword) {
        this.phoneOrPassword = phoneOrPassword;
    }

    @Override
    public void setWeChatLogin(String code) {
        if (mAuth == null) {
            mAuth = FbspApplication.getInstance().getAuth();
        }

        weChatLogin = true;
        // The WeChat path sends no extra params: the list is emptied and recommendId is not added
        // here, unlike in login().
        params.clear();
        mAuth.setParams(params);
        mAuth.setWxCode(code);
        mAuth.setGrantType(OAuth2GrantType.WeChat);
        setAuthToken();
    }

    @Override
    public void setRecommendId(String recommendId, String channelCode, String bindData) {
        mRecommendId = recommendId;
        mChannelCode = channelCode;
        mBindData = bindData;
    }

    @Override
    public void login() {
        mView.hideSoft();
        params.clear();
        weChatLogin = false;
        if (mAuth == null) {
            mAuth = FbspApplication.getInstance().getAuth();
        }
        if (phoneOrAccount) {
            if ((mViewModel.getUsername() == null) || "".equals(mViewModel.getUsername())) {
                mView.showText("请输入用户名");
                return;
            }

            if ((mViewModel.getPassword() == null) || "".equals(mViewModel.getPassword())) {
                mView.showText("请输入密码");
                return;
            }

            // All spaces are stripped from both values, so "ab c" is sent as "abc".
            mAuth.setUsername(mViewModel.getUsername().replaceAll(" ", ""));
            mAuth.setPassword(mViewModel.getPassword().replaceAll(" ", ""));
            mAuth.setGrantType(OAuth2GrantType.Password);
        } else {
            if (TextUtils.isEmpty(mViewModel.getPhone())) {
                mView.showText("请输入手机号码");
                return;
            } else {
                // The phone format is checked only for the +86 area code; any other area number
                // accepts any non-empty phone.
                if (mViewModel.getAreaNumber().equals("+86")) {
                    if (!(Util.isPhoneNumber(mViewModel.getPhone()))){
                        mView.showText("手机号码格式错误");
                        return;
                    }
                }
            }
            if (phoneOrPassword) {
                if (TextUtils.isEmpty(mViewModel.getVerify())) {
                    mView.showText("请输入验证码");
                    return;
                }
                // Channel and bind data get an "OpenInstall." prefix, so a channel code of "abc"
                // is sent as "OpenInstall.abc".
                params.add(new HttpRequestParam("codeId", codeId));
                if (!TextUtils.isEmpty(mChannelCode)) {
                    params.add(new HttpRequestParam("channelCode", "OpenInstall." + mChannelCode));
                }
                if (!TextUtils.isEmpty(mBindData)) {
                    params.add(new HttpRequestParam("dataJson", "OpenInstall." + mBindData));
                }
                mAuth.setGrantType(OAuth2GrantType.Mobile);
            } else {
                // In phone-password mode the password is read from the same verify field that
                // holds the SMS code in code mode.
                if (TextUtils.isEmpty(mViewModel.getVerify())) {
                    mView.showText("请输入密码");
                    return;
                }
                mAuth.setGrantType(OAuth2GrantType.Password);
            }
            // Username is area number followed by phone; for example, "+86" and "13800000000" give
            // "+8613800000000". Password is the code or password from the verify field.
            mAuth.setUsername(mViewModel.getAreaNumber() + mViewModel.getPhone());
            mAuth.setPassword(mViewModel.getVerify());
        }

        // Added in every mode handled by login() whenever a recommend id has been set.
        if (!TextUtils.isEmpty(mRecommendId)) {
            params.add(new HttpRequestParam("recommendId", mRecommendId));
        }
        mAuth.setParams(params);
        setAuthToken();
    }

    /**
     * Shows the progress dialog, issues the user-detail request and installs the auth listener on
     * mAuth. Success is reported through getUserDetailed's result. The listener handles auth
     * errors and, on a new token, sends the recommend relation.
     */
    private void setAuthToken() {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage("正在登录中...");
        dialog.show();
        getUserDetailed();
        mAuth.setListener(new OAuth2Listener() {
            // Keeps the result string from a -2405 error, so the binding dialog's confirm handler
            // can pass it back as the result code.
            String mResult;

            @Override
            public void badAuth(Error authError) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (authError != null) {
                    try {
                        // The error's stack-trace text is parsed as JSON holding code, message
                        // and, for -2405, result. Text that is not JSON, or lacks code or message,
                        // falls into the catch below.
                        JSONObject jsonObject = new JSONObject(authError.getStackTrace());
                        int code = jsonObject.getInt("code");
                        if (code == -2405) {
                            mResult = jsonObject.getString("result");
                        }
                        String message = jsonObject.getString("message");
                        // View and dialog calls are posted to the main-thread handler so they run
                        // on that thread.
                        HandleUtils.getMainThreadHandler().post(() -> {
                            if (code == -2405) {
                                mView.showText("未绑定手机号码");
                                // The binding dialog is built once and reused; its listener is
                                // replaced on every -2405 failure, so it always refers to the
                                // latest mResult.
                                if (mDialog == null) {
                                    mDialog = new PhoneVerificationDialog(getContext());
                                }
                                mDialog.setClickListener(new PhoneVerificationDialog.OnClickListener() {
                                    @Override
                                    public void onConfirm(String phone, String code) {
                                        if (dialog == null) {
                                            dialog = new ProgressDialog(getContext());
                                        }
                                        dialog.setMessage("正在登录中...");
                                        dialog.show();
                                        // The retry keeps the WeChat grant but clears the wx code
                                        // and sets the binding result, the "+86" phone, the typed
                                        // code and the latest codeId. It then requests user
                                        // details again. Here code is the dialog's typed code, not
                                        // the error code.
                                        mAuth.setWxCode("");
                                        mAuth.setResultCode(mResult);
                                        mAuth.setMobile("+86" + phone);
                                        mAuth.setMsgCode(code);
                                        mAuth.setMsgCodeId(codeId);
                                        mAuth.setGrantType(OAuth2GrantType.WeChat);
                                        getUserDetailed();
                                    }

                                    @Override
                                    public void onVerification(String num) {
                                        if (TextUtils.isEmpty(num)) {
                                            mView.showText("请输入手机号");
                                            return;
                                        }
                                        // withCountdown false means no countdown and no focus
                                        // change for the dialog's own code request.
                                        setSendMessage("+86" + num, false);
                                    }
                                });
                                mDialog.show();
                            } else {
                                mView.showText(message);
                            }
                        });
                    } catch (JSONException e) {
                        // On a parse failure the trace is printed and the error message is shown.
                        e.printStackTrace();
                        HandleUtils.getMainThreadHandler().post(() -> mView.showText(authError.getMessage()));
                    }
                }
            }

            @Override
            public void obtainToken(OAuth2Token token) {
                // Runs after a token is issued. The recommend id passed on is null if
                // setRecommendId was never called.
                completionUserRelation(mRecommendId);
            }

            @Override
            public void refresh(OAuth2Token token) {
            }
        });
    }

    @Override
    public void startLoginPhone() {
        // Returns early when the view has no context, such as after it detaches.
        if (mView.getContext() == null) {
            return;
        }
        mView.startLoginPhone();
    }

    @Override
    public void startPhonePassword() {
        mView.startPhonePassword();
    }

    @Override
    public void forgetPassword() {
        if (mView.getContext() == null) {
            return;
        }
        Nav.push((Activity) mView.getContext(), ResetPasswordFragment.class, null);
    }

    @Override
    public void getVerification() {
        if (TextUtils.isEmpty(mViewModel.getPhone())) {
            mView.showText("请输入手机号");
            return;
        } else if (mViewModel.getAreaNumber().equals("+86")) {
            if (!(Util.isPhoneNumber(mViewModel.getPhone()))){
                mView.showText("手机号码格式错误");
                return;
            }
        }
        // A 60-second countdown ticking each second labels the button with the seconds left; for
        // example, 45000 ms left shows "45s后重发". It cancels itself once the context is gone. It
        // starts before the request so that setSendMessage's fault can cancel it.
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getContext() == null) {
                    cancel();
                    return;
                }
                mTimerLong = millisUntilFinished;
                mView.setVerifyButton(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                cancel();
                mTimerLong = 0;
                mView.setVerifyButton("重新获取");
            }
        }.start();
        // The number sent is area number plus phone, the same form login() uses as the username.
        setSendMessage(mViewModel.getAreaNumber() + mViewModel.getPhone(), true);
    }

    /**
     * withCountdown is true only when called from getVerification, which has just started mTimer,
     * so mTimer is non-null in fault() for that path.
     */
    final void setSendMessage(String num, boolean withCountdown) {
        SendMessagePack pack = new SendMessagePack();
        pack.setPhone(num);
        HttpComm.request(pack, new ResultListener<String>() {

            @Override
            public void result(String s, List<Error> errors) {
                if (withCountdown) {
                    mView.setFocus();
                }
                // Each successful send overwrites codeId, so only the most recent code request is
                // used at login.
                codeId = s;
                mView.showText("验证码已发送");
            }

            @Override
            public void fault(Error error) {
                if (withCountdown) {
                    // Stops the countdown and restores the button text right away, so the user can
                    // ask for a new code without waiting.
                    mTimer.cancel();
                    mView.setVerifyButton("重新获取");
                }
                mView.showText("验证码发送失败，请重试");
            }
        });
    }

    @Override
    public void showDialogCode() {
        // In SMS-code mode a help dialog inflated from dialog_received_code is shown; in password
        // mode the same action opens password reset.
        if (phoneOrPassword) {
            CommonDialog dialog = new CommonDialog(getContext(), 310, 350);
            dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_received_code, null));
            dialog.show();
        } else {
            forgetPassword();
        }
    }

    @Override
    public void getSelectNation() {
        Nav.push((Activity) getContext(), SelectNationFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                // An empty result is ignored. Otherwise the first object is read as a
                // SelectNationBean, and its area number then prefixes the phone in login and
                // getVerification.
                if ((objects == null) || objects.length <= 0) {
                    return;
                }
                SelectNationBean info = (SelectNationBean) objects[0];
                mViewModel.setAreaName(info.getArea() + info.getAreaNumber());
                mViewModel.setAreaNumber(info.getAreaNumber());
            }
        });
    }

    /**
     * Fetches the current user. A non-empty reply finishes login; a fault shows the error and sets
     * the shared auth back to the Client grant.
     */
    @Override
    public void getUserDetailed() {
        HttpComm.request(new GetUserDetailedPackage(), new ResultListener<GetUserDetailed>() {
            @Override
            public void result(GetUserDetailed data, List<Error> errors) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (!DataTypeUtils.isEmpty(data)) {
                    // Stops before any push, global-state or analytics work if the view has
                    // detached.
                    if (mView.getContext() == null) {
                        return;
                    }
                    String userId = data.getUserId();
                    JPushInterface.setAlias(mView.getContext(), 1, userId);

                    Set<String> strSet = new HashSet<>();
                    strSet.add(userId);
                    OAuth2Authentication authentication = FbspApplication.getInstance().getAuth();
                    // A user with any of the listed roles also gets the PARTNER push tag next to
                    // their user id tag.
                    if (authentication.hasRole("PARTNER") || authentication.hasRole("ENTITY_NAPA_STORE") || authentication.hasRole("NET_NAPA_STORE")
                            || authentication.hasRole("ABS_NET_NAPA_STORE") || authentication.hasRole("MONEY_NET_NAPA_STORE")
                            || authentication.hasAnyRole("NEXT_VERSION")) {
                        strSet.add("PARTNER");
                    }
                    JPushInterface.setTags(mView.getContext(), 1, strSet);

                    toRegisterMsgSystem(userId, "ANDROID");
                    // Stores the user, resets the live token and posts view-refresh and cart-count
                    // events so other screens reload for the new user, then releases the float
                    // window.
                    Global.getInstance().setUserInfo(data);
                    LiveStsManager.getInstance().resetToken();
                    EventBus.getDefault().post(new UpdateViewEvent());
                    EventBus.getDefault().post(new ShoppingGoodCountEvent());
                    FloatWindowManager.getInstance().releaseWindow();
                    // WeChat login uses the default sign-in label; other logins follow the mode
                    // flags.
                    if (weChatLogin) {
                        MobclickAgent.onProfileSignIn(userId);
                    } else if (phoneOrAccount) {
                        MobclickAgent.onProfileSignIn("password", userId);
                    } else {
                        if (phoneOrPassword) {
                            MobclickAgent.onProfileSignIn("mobile", userId);//手机验证码登录
                        } else {
                            MobclickAgent.onProfileSignIn("mobile_password", userId);//手机密码登录
                        }
                    }
                    // The same userid map is sent under both the register and login events.
                    Map<String, String> eventValues = new HashMap<String, String>();
                    eventValues.put("userid", userId);
                    MobclickAgent.onEvent(getContext(), "__register", eventValues);
                    MobclickAgent.onEvent(getContext(), "__login", eventValues);
                    mView.onLoginSuccess();
                }
            }

            @Override
            public void fault(Error error) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                mView.showText(error.getMessage());
                // Sets the shared auth object back to the Client grant after the failure.
                mAuth.setGrantType(OAuth2GrantType.Client);
            }
        });
    }

    @Override
    public void startWXLogin() {
        // Registers the app id and checks that WeChat is installed before sending an auth request
        // with scope snsapi_userinfo and state "wechat_login".
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), Constants.WEIXIN_APP_ID);
        wxapi.registerApp(Constants.WEIXIN_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            mView.showText("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxapi.sendReq(req);
    }

    @Override
    public void startFingerprint() {
        if (mManager == null) {
            // The manager is created once from the current activity. The checks run in order: SDK
            // level M or later, hardware, enrolled fingerprints, then lock screen. The first one
            // that fails shows its message and stops.
            mManager = BiometricPromptManager.from((Activity) getContext());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mView.showText("您的系统版本过低，不支持指纹功能");
            return;
        }
        if (!mManager.isHardwareDetected()) {
            mView.showText("您的手机不支持指纹功能");
            return;
        }

        if (!mManager.hasEnrolledFingerprints()) {
            mView.showText("您至少需要在系统设置中添加一个指纹");
            return;
        }

        if (!mManager.isKeyguardSecure()) {
            mView.showText("您还未设置锁屏，请先设置锁屏并添加一个指纹");
            return;
        }
        // When the prompt is not enabled nothing happens. The callbacks only show short status
        // text; they do not log the user in.
        if (mManager.isBiometricPromptEnable()) {
            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {

                }

                @Override
                public void onSucceeded() {
                    mView.showText("成功");
                }

                @Override
                public void onFailed() {
                    mView.showText("失败");
                }

                @Override
                public void onError(int code, String reason) {

                }

                @Override
                public void onCancel() {
                    mView.showText("取消");
                }
            });
        }

    }

    /**
     * Registers alisName and tags with the message system. Both callbacks are empty, so a failure
     * has no visible effect.
     */
    private void toRegisterMsgSystem(String alisName, String tags) {
        RegisterMsgSystemPack pack = new RegisterMsgSystemPack();
        pack.setAlisName(alisName);
        pack.setTags(tags);
        HttpComm.request(pack, new ResultListener<Object>() {

            @Override
            public void result(Object o, List<Error> errors) {
            }

            @Override
            public void fault(Error error) {
            }
        });
    }

    @Override
    public void onCancelTimer() {
        // mTimerLong is nonzero only after a tick, and ticks only happen after mTimer is assigned.
        // Calling onFinish cancels the countdown, zeroes mTimerLong and resets the button text.
        if (mTimerLong != 0) {
            mTimer.onFinish();
        }
    }

    /**
     * Sends the recommend id once a token is obtained; the returned short url and any failure are
     * ignored.
     */
    final void completionUserRelation(String recommendId) {
        CompletionUserRelationPack pack = new CompletionUserRelationPack();
        pack.setRecommendId(recommendId);
        HttpComm.request(pack, new ResultListener<ShortUrl>() {
            @Override
            public void fault(Error error) {
            }

            @Override
            public void result(ShortUrl shortUrl, List<Error> errors) {
            }
        });
    }
}
