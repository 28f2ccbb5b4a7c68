/*
 * Runs a three-step password-reset screen: phone entry, code entry and new-password entry, each a
 * panel of which only one is visible at a time. The presenter calls back into sendMessage and
 * checkMessage to move forward between panels, and into resetPassword to leave the screen. Error
 * labels are filled from server error codes, and the countdown label is driven by setPromptText on
 * each timer tick. Buttons change colour as the input fields fill, and the data-bound layout sends
 * clicks to the handler, which forwards them to the presenter.
 */
package info.zalvevan.fbsp.login.resetpassword;

import android.graphics.Color;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuo.customview.VerificationCodeView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentResetPasswordBinding;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.WorksSizeCheckUtils;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Handler;
import io.cess.core.mvvm.Presenter;
import io.cess.core.mvvm.ViewModel;

@BindCls(FragmentResetPasswordBinding.class)
@NavTitle("忘记密码")
@Handler(ResetPasswordHandler.class)
@Presenter(ResetPasswordPresenter.class)
@ViewModel(ResetPasswordViewModel.class)
public class ResetPasswordFragment extends BindFragment<FragmentResetPasswordBinding> implements ResetPasswordContract.ResetPasswordView {

    @ViewById(R.id.mLogin_phone)
    EditText mLogin_phone;
    @ViewById(R.id.mChange_code_expired)
    TextView mChange_code_expired;
    @ViewById(R.id.mReset_verify_phone)
    TextView mReset_verify_phone;
    @ViewById(R.id.mReason_phone_next)
    LinearLayout mReason_phone_next;
    @ViewById(R.id.mReason_verify_next)
    LinearLayout mReason_verify_next;
    @ViewById(R.id.mReason_password_next)
    LinearLayout mReason_password_next;
    @ViewById(R.id.mReset_reset_next)
    CommonButton mReset_reset_next;
    @ViewById(R.id.mReset_be_invalid)
    TextView mReset_be_invalid;
    @ViewById(R.id.mChange_new_password)
    EditText mChange_new_password;
    @ViewById(R.id.mReset_verify_prompt)
    TextView mReset_verify_prompt;
    @ViewById(R.id.mReset_verify_again)
    TextView mReset_verify_again;
    @ViewById(R.id.mReset_phone_code)
    VerificationCodeView mReset_phone_code;

    @ViewById(R.id.mReset_password_cbx)
    CheckBox mReset_password_cbx;

    @ViewById(R.id.mReset_phone_next)
    CommonButton mReset_phone_next;
    @ViewById(R.id.mReset_password_next)
    CommonButton mReset_password_next;


    /**
     * The framework supplies these three through the setters below; onCreateView dereferences
     * mViewModel and mHandler, so both must be set before it runs.
     */
    private ResetPasswordHandler mHandler;
    private ResetPasswordViewModel mViewModel;
    private ResetPasswordContract.ResetPasswordPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        setBtnBgColor();
        // Defaults the country to the +86 prefix; getSelectNation in the presenter overwrites both
        // values after a pick.
        mViewModel.setAreaName("中国+86");
        mViewModel.setAreaNumber("+86");
        // Binding the handler and view model lets the layout's click bindings and fields reach the
        // presenter and the shared state.
        getBinding().setHandler(mHandler);
        getBinding().setVm(mViewModel);
        mReset_phone_code.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The next button is enabled only when exactly four characters have been entered,
                // the same length testVerification checks for.
                if (mReset_phone_code.getInputContent().length() == 4) {
                    mReset_reset_next.setBackgroundColor(getResources().getColor(R.color.color_06823E));
                    mReset_reset_next.setClickable(true);
                } else {
                    mReset_reset_next.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
                    mReset_reset_next.setClickable(false);
                }
            }

            @Override
            public void deleteContent() {
                // Only the colour is reset here; clickability stays as the last inputComplete left
                // it.
                mReset_reset_next.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
            }
        });

        // The checkbox switches the new-password field between plain and masked text without
        // clearing it.
        mReset_password_cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置为可见
                    mChange_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置为不可见
                    mChange_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
    }

    @Override
    public void showText(String text) {

        if (getContext() == null) {
            return;
        }

        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(long code) {
        mReset_be_invalid.setVisibility(View.VISIBLE);
        if (code == -160005) {
            mReset_be_invalid.setText("验证码已失效");
        } else if (code == -160004) {
            mReset_be_invalid.setText("验证码错误");
        } else if (code == -160006) {
            mReset_be_invalid.setText("验证次数超限");
        } else if (code == -160003) {
            mReset_be_invalid.setText("验证码错误");
        }
    }

    @Override
    public void codeExpired(long code) {
        mChange_code_expired.setVisibility(View.VISIBLE);
        if (code == -160005) {
            mChange_code_expired.setText("验证码已失效");
        } else if (code == -160004) {
            mChange_code_expired.setText("验证码错误");
        } else if (code == -160006) {
            mChange_code_expired.setText("验证次数超限");
        } else if (code == -160003) {
            mChange_code_expired.setText("验证码错误");
        }
    }

    @Override
    public void sendMessage() {
        mReset_verify_phone.setText(Html.fromHtml(getContext().getString(R.string.string_reset_verify_phone, mViewModel.getPhone())));
        mReason_phone_next.setVisibility(View.GONE);
        mReason_verify_next.setVisibility(View.VISIBLE);
        mReason_password_next.setVisibility(View.GONE);
    }

    @Override
    public void checkMessage() {
        mReason_phone_next.setVisibility(View.GONE);
        mReason_verify_next.setVisibility(View.GONE);
        mReason_password_next.setVisibility(View.VISIBLE);
        Nav nav = Nav.getNav(getContext());
        nav.setTitle("修改密码");
    }

    @Override
    public void resetPassword() {
        // A successful reset shows a toast and pops this screen off the navigation stack.
        Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
        Nav.pop(getContext());
    }

    @Override
    public void setPromptText(int millis) {

        // Each tick hides the code error label, so an earlier error disappears while the countdown
        // runs.
        mReset_be_invalid.setVisibility(View.INVISIBLE);

        // Whole seconds are shown by integer division; for example, 45300 ms shows 45, while 999
        // ms gives 0 and the retry link appears instead of the countdown.
        mReset_verify_prompt.setText(Html.fromHtml(getContext().getString(R.string.string_reset_verify_prompt, String.valueOf(millis / 1000))));
        if ((millis / 1000) <= 0) {
            mReset_verify_prompt.setVisibility(View.GONE);
            mReset_verify_again.setVisibility(View.VISIBLE);
        } else {
            mReset_verify_prompt.setVisibility(View.VISIBLE);
            mReset_verify_again.setVisibility(View.GONE);
        }
    }

    @Override
    public VerificationCodeView getCodeView() {
        return mReset_phone_code;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setHandler(ResetPasswordHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setPresenter(ResetPasswordContract.ResetPasswordPresenter presenter) {
        mPresenter = presenter;
    }


    @Click(R.id.mReset_phone_next)
    private void onPhoneNext() {

    }

    /**
     * Two watchers recolour the phone and password buttons. Each is given its button, a length
     * value (11 for the phone, 6 for the password) and its field, and it calls back with whether
     * the field counts as filled.
     */
    private void setBtnBgColor() {
        WorksSizeCheckUtils checkUtils = new WorksSizeCheckUtils();
        checkUtils.addAllEditText(mReset_phone_next, 11, mLogin_phone);
        checkUtils.setChangeListener(new WorksSizeCheckUtils.IEditTextChangeListener() {
            @Override
            public void textChange(boolean filled) {
                if (filled) {
                    mReset_phone_next.setBackgroundColor(getResources().getColor(R.color.color_06823E));
                } else {
                    mReset_phone_next.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
                }
            }
        });

        WorksSizeCheckUtils checkUtils2 = new WorksSizeCheckUtils();
        checkUtils2.addAllEditText(mReset_password_next, 6, mChange_new_password);
        checkUtils2.setChangeListener(new WorksSizeCheckUtils.IEditTextChangeListener() {
            @Override
            public void textChange(boolean filled) {
                if (filled) {
                    mReset_password_next.setBackgroundColor(getResources().getColor(R.color.color_06823E));
                } else {
                    mReset_password_next.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
                }
            }
        });

    }

}
