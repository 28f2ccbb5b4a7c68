/*
 * Change-password screen that reads a new password from a text field and, when the button is
 * tapped, rejects blank input with a toast or otherwise hands control to the presenter held in
 * mPresenter. The view-side savePassword shows a success toast and finishes the host activity.
 * setPresenter stores the presenter, and it must have run before the button is pressed.
 */
package info.zalvevan.fbsp.login.resetpassword.ChangePassword;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.CommonButton;

import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

@NavTitle("修改密码")
@ResId(R.layout.fragment_change_password_reset)
@Presenter(ChangePasswordPresenter.class)
public class ChangePasswordFragment extends ResFragment implements ChangePasswordContract.ChangePasswordView {
    @ViewById(R.id.mChange_new_password)
    EditText mChange_new_password;
    @ViewById(R.id.mReset_phone_next)
    CommonButton mReset_phone_next;
    private ChangePasswordContract.ChangePasswordPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
    }



    @Override
    public void savePassword() {
        Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
        // Closing the host activity is how the screen is left after success; getActivity() is
        // non-null only while the fragment is attached.
        getActivity().finish();
    }

    @Override
    public void setPresenter(ChangePasswordContract.ChangePasswordPresenter presenter) {
        mPresenter = presenter;
    }

    @Click(R.id.mReset_phone_next)
    private void savePasswordBtn() {
        // The text is trimmed, so input made only of spaces counts as empty and is turned away by
        // the check below.
        String newPassWord = mChange_new_password.getText().toString().trim();
        if (TextUtils.isEmpty(newPassWord)) {
            Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter is reached only after the emptiness check passes; mPresenter must already
        // have been set through setPresenter.
        mPresenter.savePassword();
    }

    @Override
    public void showText(String msg) {

    }
}
