/*
 * Builds the login screen, binds a view model and action handler to the layout, and turns
 * presenter callbacks into widget changes. Two boolean flags record which ViewSwitcher panel is
 * showing and whether the shared input field takes a verification code or a password; each toggle
 * method changes the widgets, reports to the presenter and inverts its flag. A text watcher on the
 * phone field sets the length cap from the area code and styles the code button, while
 * setVerifyButton lets the presenter drive that button's countdown. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroy, handing WeChat codes to the presenter in
 * between.
 */
package info.zalvevan.fbsp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LoginViewBinding;
import info.zalvevan.fbsp.event.WeChatCodeEvent;
import info.zalvevan.fbsp.main.FbspActivity;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.web.WebFragment;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Handler;
import io.cess.core.mvvm.Presenter;
import io.cess.core.mvvm.ViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：登录注册
 */
@BindCls(LoginViewBinding.class)
@Toolbar(false)
@Handler(LoginHandler.class)
@Presenter(LoginPresenter.class)
@ViewModel(LoginViewModel.class)
public class LoginFragment extends BindFragment<LoginViewBinding> implements LoginContract.LoginView {
    @ViewById(R.id.mLogin_back)
    ImageView mLogin_back;
    @ViewById(R.id.mLogin_prompt)
    TextView mLogin_prompt;
    @ViewById(R.id.mLogin_phone_lin)
    LinearLayout mLogin_phone_lin;
    @ViewById(R.id.mLogin_ViewSwitcher)
    ViewSwitcher mLogin_ViewSwitcher;
    @ViewById(R.id.mLogin_phone_accounts)
    TextView mLogin_phone_accounts;
    @ViewById(R.id.login_phone_password)
    TextView mLoginPhonePassword;
    @ViewById(R.id.login_name)
    EditText login_name;
    @ViewById(R.id.login_passwd)
    EditText login_passwd;
    @ViewById(R.id.login_button)
    CommonButton login_button;
    @ViewById(R.id.mLogin_phone)
    EditText mLogin_phone;
    @ViewById(R.id.mLogin_verify_num)
    EditText mLogin_verify_num;
    @ViewById(R.id.mLogin_verify)
    TextView mLogin_verify;
    @ViewById(R.id.mLogin_verify_btn)
    TextView mLogin_verify_btn;
    @ViewById(R.id.login_phone_verifi)
    LinearLayout login_phone_verifi;
    @ViewById(R.id.mLogin_phone_password)
    TextView mLogin_phone_password;
    @ViewById(R.id.mLogin_WeChat)
    LinearLayout mLogin_WeChat;
    @ViewById(R.id.mLogin_fingerprint)
    LinearLayout mLogin_fingerprint;

    /**
     * These three are stored by setHandler, setPresenter and setViewModel, and onCreateView and
     * initView use them, so they must be set before onCreateView runs.
     */
    private LoginHandler mHandler;
    private LoginContract.LoginPresenter mPresenter;
    private LoginViewModel mViewModel;
    /**
     * Starts true with the ViewSwitcher on its first child; each startLoginPhone call moves the
     * switcher and inverts it, so false means the second child is showing.
     */
    private boolean phoneOrAccount = true;//true手机号登录，false账号登录
    /**
     * Changed only by startPhonePassword while phoneOrAccount is true; true means the field is in
     * code mode, and the call that switches to password mode leaves it false.
     */
    private boolean phoneOrPassword = true;//true使用验证码切换，false使用密码切换（只有验证码登录时可用）
    /**
     * Stays 0 unless a non-null first navigation argument is read in initView; onLoginSuccess
     * checks it for 1.
     */
    private int type;

    @Override
    protected void onCreateView() {
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // Lets refresh receive WeChatCodeEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The phone watcher compares getAreaNumber with "+86", so this default selects the
        // 11-digit rules.
        mViewModel.setAreaName("中国+86");
        mViewModel.setAreaNumber("+86");
        // Gives the layout the handler and view model so bound actions reach the presenter through
        // LoginHandler.
        getBinding().setHandler(mHandler);
        getBinding().setVm(mViewModel);
        initView();
    }

    private void initView() {
        // Outside debug builds these two entries keep the visibility set in the layout.
        if (FbspApplication.getInstance().isDebug()) {
            mLogin_WeChat.setVisibility(View.VISIBLE);
            mLogin_fingerprint.setVisibility(View.VISIBLE);
        }

        // The back arrow closes the page as the back key does.
        mLogin_back.setOnClickListener(v -> getActivity().onBackPressed());
        // Any non-null first argument is cast to int as type, hides the back arrow and installs a
        // back handler that shows 请先登录 and returns false.
        if (Nav.getNav(this) != null) {
            Object[] args = Nav.getNav(this).getArgs();
            if (args != null && args.length > 0) {
                if (args[0] != null) {
                    type = (int) args[0];
                    mLogin_back.setVisibility(View.GONE);

                    Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
                        @Override
                        public boolean isBackPressed() {
                            showText("请先登录");
                            return false;
                        }
                    });
                }
            }
        }

        // The presenter's setRecommendId is passed as the callback, receiving recommendId,
        // channelCode and bindData.
        Util.getRecommendId(mPresenter::setRecommendId);

        mLogin_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // enableLength is the digit count that enables the code button, and maxLength is
                // the hard input cap. For +86 both are 11. Otherwise exactly 5 digits enables the
                // button and up to 12 are accepted, so from 6 to 12 neither branch runs and the
                // button keeps its last look.
                int enableLength;
                int maxLength;
                // getAreaNumber is used without a null check, so the view model must already hold
                // an area number. The new cap is set after each edit, so a cap change after
                // switching areas applies from the next keystroke.
                if (mViewModel.getAreaNumber().equals("+86"))//默认为中国类型(+86)
                {
                    enableLength = 11;
                    maxLength = 11;
                } else {
                    enableLength = 5;
                    maxLength = 12;
                }
                //+86 11位则可点击获取验证码,非86则5位可点击获取验证码,输入完成后可点击
                mLogin_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // Turns green only while the button shows an idle label, never during a countdown.
                // Dropping below enableLength cancels a running countdown and resets the look.
                if ((mLogin_verify_btn.getText().equals("重新获取") || mLogin_verify_btn.getText().equals("获取验证码"))
                        && mLogin_phone.getText().length() == enableLength) {
                    mLogin_verify_btn.setBackgroundResource(R.drawable.btn_green_bg);
                    mLogin_verify_btn.setTextColor(getResources().getColor(R.color.color_ffffff));
                } else if (mLogin_phone.getText().length() < enableLength) {
                    mPresenter.onCancelTimer();
                    mLogin_verify_btn.setBackgroundResource(R.drawable.bg_checked_sel);
                    mLogin_verify_btn.setTextColor(getResources().getColor(R.color.color_06823E));
                }
            }
        });

        // Spans use fixed offsets, 33 to 43 and 44 to 52, into string_login_prompt, so editing
        // that string must keep the link words at those positions, and setSpan throws if the text
        // is shorter than 52 characters. The first link pushes WebFragment with 1 and the second
        // with 2.
        SpannableStringBuilder style = new SpannableStringBuilder(getResources().getString(R.string.string_login_prompt));
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#06823E")), 33, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#06823E")), 44, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Nav.push(getActivity(), WebFragment.class, null, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default underline and link color, so the
                // green ForegroundColorSpan sets the look.
                ds.setUnderlineText(false);
            }
        }, 33, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Nav.push(getActivity(), WebFragment.class, null, 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 44, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mLogin_prompt.setMovementMethod(LinkMovementMethod.getInstance());
        mLogin_prompt.setText(style);
    }

    /**
     *吐丝
     */
    public void showText(String data) {
        // Skips detached fragments, where getContext is null, and empty or null messages.
        if (getContext() == null || TextUtils.isEmpty(data)) {
            return;
        }
        Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
    }

    /**
     * 快速登录手机号切换
     */
    public void startLoginPhone() {
        // First call: flag true, so showNext, label 手机号码登录, presenter gets true, flag becomes
        // false. The second call reverses each step.
        if (phoneOrAccount) {
            mLogin_ViewSwitcher.showNext();
            mLogin_phone_accounts.setText("手机号码登录");
        } else {
            mLogin_ViewSwitcher.showPrevious();
            mLogin_phone_accounts.setText("账号密码登录");
        }
        mPresenter.isPhoneOrAccount(phoneOrAccount);
        phoneOrAccount = !phoneOrAccount;
    }

    /**
     * 密码登录和验证码登录切换
     */
    public void startPhonePassword() {
        // The shared field is cleared on every call, even when the method returns early on the
        // second panel.
        mLogin_verify_num.getText().clear();
        if (!phoneOrAccount) {
            return;
        }
        // Password mode hides the code button and masks up to 20 characters. Code mode shows the
        // button and takes up to 6 digits unmasked.
        if (phoneOrPassword) {
            mLogin_verify.setText("密码");
            mLogin_verify_btn.setVisibility(View.GONE);
            mLogin_verify_num.setHint("请输入密码");
            mLogin_verify_num.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mLogin_verify_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            mLogin_verify_num.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密文
            mLoginPhonePassword.setText("手机号快捷登录");
            mLogin_phone_password.setText("忘记密码");
        } else {
            mLogin_verify.setText("验证码");
            mLogin_verify_btn.setVisibility(View.VISIBLE);
            mLogin_verify_num.setHint("请输入验证码");
            mLogin_verify_num.setInputType(InputType.TYPE_CLASS_NUMBER);
            mLogin_verify_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mLogin_verify_num.setTransformationMethod(null);//清除密文
            mLoginPhonePassword.setText("手机号密码登录");
            mLogin_phone_password.setText("无法收到验证码");
        }
        phoneOrPassword = !phoneOrPassword;
        // The presenter gets the value after inversion: false once password mode is showing, true
        // once code mode is back.
        mPresenter.isPhoneOrPassword(phoneOrPassword);
    }

    /**
     * 设置验证码按钮
     * 开始（获取验证码）
     * 倒计时（重新获取）
     *
     * @param code
     */
    public void setVerifyButton(String code) {
        if (getContext() == null) {
            return;
        }
        //倒计时完成 显示重新获取
        if (code.equals("重新获取")) {
            // The presenter passes exactly 重新获取 when the countdown ends; the phone watcher treats
            // this label and 获取验证码 as idle, so only then can it turn the button green. Any other
            // string is shown as countdown text on a gray, unclickable button.
            mLogin_verify_btn.setText("重新获取");
            mLogin_verify_btn.setClickable(true);
            mLogin_verify_btn.setBackgroundResource(R.drawable.bg_checked_sel);
            mLogin_verify_btn.setTextColor(getContext().getResources().getColor(R.color.color_06823E));
        } else {//倒计时中
            mLogin_verify_btn.setText(code);
            mLogin_verify_btn.setClickable(false);
            mLogin_verify_btn.setBackgroundResource(R.drawable.gray_radius_edf2f4);
            mLogin_verify_btn.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * 密码登录密码
     */
    public void setFocus() {
        //让密码输入框获取焦点
        Util.setFocus(mLogin_verify_num);
    }

    /**
     * 手动隐藏软键盘
     */
    public void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onLoginSuccess() {
        // For type 1, FbspActivity is started before the pop; any other type only pops.
        if (type == 1) {
            startActivity(new Intent(getActivity(), FbspActivity.class));
        }
        Nav.getNav(getContext()).pop(0);
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        // The toggles, the phone watcher and refresh all call through this presenter.
        mPresenter = presenter;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setHandler(LoginHandler handler) {
        mHandler = handler;
    }

    // 忘记密码
    @Click(R.id.mLogin_phone_password)
    private void forgetPassword() {
        // Pops navigation in both modes, whether the label reads 忘记密码 or 无法收到验证码, without going
        // through LoginHandler.forgetPassword.
        Nav.getNav(getContext()).pop(0);
    }

    /**
     * 回调 接受值
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(WeChatCodeEvent event) {
        // POSTING runs this on whichever thread posted the event, and null or empty codes are
        // ignored.
        if (!TextUtils.isEmpty(event.getCode())) {
            mPresenter.setWeChatLogin(event.getCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in onCreateView, so a destroyed fragment gets
        // no more events.
        EventBus.getDefault().unregister(this);
    }
}
