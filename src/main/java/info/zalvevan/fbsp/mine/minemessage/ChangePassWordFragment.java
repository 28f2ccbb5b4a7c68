/*
 * Changes the password by verification code for the phone passed as the first Nav argument. The
 * send button asks ChangePassWordPresenter for a code, and sendMessage then drives the button's
 * countdown look. The commit button checks the code and the password length before calling
 * toResetPassword. On success a toast shows and the page pops.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentChangePasswordBinding;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordHandler;
import info.zalvevan.fbsp.login.resetpassword.ResetPasswordViewModel;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

/**
 * 描述：更改密码
 */
@BindCls(FragmentChangePasswordBinding.class)
@NavTitle("修改密码")
@ResId(R.layout.fragment_change_password)
@Presenter(ChangePassWordPresenter.class)
public class ChangePassWordFragment extends BindFragment<FragmentChangePasswordBinding> implements ChangePassWordContract.ChangePassWordView {
    /**
     * Read only from the Nav arguments, so it stays null when none were passed.
     */
    private String phone;
    private String code;
    private String password;

    @ViewById(R.id.tv_commit_change)
    TextView tv_commit_change;
    @ViewById(R.id.tv_send_code)
    TextView tv_send_code;
    @ViewById(R.id.et_code)
    EditText et_code;
    @ViewById(R.id.et_password)
    EditText et_password;
    private ChangePassWordPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initData();
    }

    private void initData() {
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            phone = (String) args[0];
        }
    }

    @Click({R.id.tv_send_code, R.id.tv_commit_change})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The phone is sent as it was received; this page does not check it.
                mPresenter.getVerification(phone);
                break;
            case R.id.tv_commit_change:
                code = et_code.getText().toString();
                password = et_password.getText().toString();
                // Checks stop at the first failure. The password is not trimmed and must be 6 to
                // 16 characters long, so length 5 is rejected, 16 is accepted and 17 is rejected.
                if (TextUtils.isEmpty(code)) {
                    showText("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showText("请填写密码");
                    return;
                }
                if (password.length() < 6) {
                    showText("最低输入6位密码");
                    return;
                }
                if (password.length() > 16) {
                    showText("最大输入16位密码");
                    return;
                }
                mPresenter.toResetPassword(code, phone, password);
                break;
        }
    }

    @Override
    public void setHandler(ResetPasswordHandler handler) {

    }

    @Override
    public void setViewModel(ResetPasswordViewModel model) {

    }

    @Override
    public void setPresenter(ChangePassWordContract.ChangePassWordPresenter presenter) {
        mPresenter = (ChangePassWordPresenter) presenter;
    }

    @Override
    public void showText(String content) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendMessage(int status, long millis) {
        // Countdown ticks can arrive after the fragment is detached; with no context, nothing is
        // updated.
        if (getContext() == null) {
            return;
        }

        // 1：倒计时中，-1：可重新发送
        if (status == 1) {
            tv_send_code.setTextColor(getContext().getResources().getColor(R.color.live_text_color2));
            tv_send_code.setBackground(getContext().getResources().getDrawable(R.drawable.gray_radius_edf2f4));
            // Integer division by 1000 drops the remainder, so 59999 ms shows as "59s后重发".
            tv_send_code.setText((millis / 1000) + "s后重发");
        } else if (status == -1) {
            tv_send_code.setTextColor(getContext().getResources().getColor(R.color.goods_detail_title_bac));
            tv_send_code.setBackground(getContext().getResources().getDrawable(R.drawable.tv_send_code_line_bg));
            tv_send_code.setText("发送验证码");
        }
    }

    @Override
    public void onChangPasswordSuc() {
        // The toast goes through showText's context check before the page is popped.
        showText("修改成功");
        Nav.getNav(getActivity()).pop();
    }

    @Override
    public void onFail(String msg) {
        // Failure messages follow the same rule as showText: they are dropped once the fragment
        // has no context.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
