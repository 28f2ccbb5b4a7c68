/*
 * Edits the user's nickname. The current value arrives as the first Nav argument, the save button
 * checks that the trimmed length is 2 to 12, and MineMessagePresenter sends the update. On
 * success, uodateUserInfo pops the page with the new nickname; errors appear as toasts.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

/**
 * 描述：修改昵称
 */
@NavTitle("修改昵称")
@ResId(R.layout.fragment_change_nickname)
@Presenter(MineMessagePresenter.class)
public class ChangeNickNameFragment extends ResFragment implements MineMessageContract.MineMessageView {

    @ViewById(R.id.tv_mine_message_username)
    EditText tv_mine_message_username;
    @ViewById(R.id.btn_commom_mine_message)
    Button btn_commom_mine_message;

    private MineMessagePresenter mPresenter;
    private String headUrl;
    private String nickName;
    private String sex;
    private String bornDate;
    private String userAddress;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        Object[] obj = Nav.getNav(getContext()).getArgs();
        if (obj != null && obj.length > 0) {
            nickName = (String) obj[0];
            // Prefills the field and places the cursor after the last character.
            if (!TextUtils.isEmpty(nickName)) {
                tv_mine_message_username.setText(nickName);
                tv_mine_message_username.setSelection(nickName.length());
            }
        }

        btn_commom_mine_message.setText("保存");

        //SOFT_INPUT_STATE_ALWAYS_VISIBLE：进入页面时显示软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Click({R.id.iv_delete_nickname, R.id.btn_commom_mine_message})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_nickname:
                // Clears the field; a later save click then rejects the empty text.
                tv_mine_message_username.setText("");
                break;
            case R.id.btn_commom_mine_message:
                // Length is counted after trimming, so "  a  " counts as 1 and is rejected, a
                // 12-character name is accepted, and a 13-character name is rejected; both bounds
                // show the same toast.
                int nicknameLength = tv_mine_message_username.getText().toString().trim().length();
                if (nicknameLength < 2) {
                    Toast.makeText(getActivity(), "请输入2-12位字符的昵称，\n可由汉字，数字，下划线组成", Toast.LENGTH_SHORT).show();
                    return;
                } else if (nicknameLength > 12) {
                    Toast.makeText(getActivity(), "请输入2-12位字符的昵称，\n可由汉字，数字，下划线组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed text is what gets saved and what uodateUserInfo later returns.
                nickName = tv_mine_message_username.getText().toString().trim();
                mPresenter.toUodateUserInfo(headUrl,nickName,sex,bornDate,userAddress);
                break;
        }
    }


    @Override
    public void uodateUserInfo() {
        // nickName holds the trimmed value from the last save click.
        Nav.pop(this, nickName);
    }

    @Override
    public void onError(String message) {
        // The toast is skipped once the fragment is detached and getContext() returns null.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setPresenter(MineMessageContract.MineMessagePresent present) {
        mPresenter = (MineMessagePresenter) present;
    }

    @Override
    public void getUserDetailed(GetUserDetailed getUserDetailed) {

    }
}
