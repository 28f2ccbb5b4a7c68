/*
 * Lets the user type a notification of up to 100 characters and push it through UserPushPresenter.
 * A TextWatcher keeps the counter label current and trims input past the limit. The send button
 * builds a title from the username and a per-fragment send count, then hands the title and the
 * trimmed text to the presenter. On success a toast is shown and the screen is popped; errors are
 * shown as toasts.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetMySendedMsgList;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

/**
 * 通知推送页面
 */
@ResId(R.layout.fragment_push_message)
@Presenter(UserPushPresenter.class)
@NavTitle("通知推送")
public class PushMessageFragment extends ResFragment implements UserPushContract.UserPushView{

    @ViewById(R.id.et_add_message)
    EditText et_add_message;

    @ViewById(R.id.btn_commit)
    Button btn_commit;

    @ViewById(R.id.mFeedback_size_tv)
    TextView mFeedback_size_tv;

    @ViewById(R.id.tv_tips)
    TextView tv_tips;

    private UserPushPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        et_add_message.addTextChangedListener(mTextWatcher);
    }

    /**
     * temp is set in onTextChanged and read in afterTextChanged, so the counter reflects the text
     * after each edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        private int editStart;

        private int editEnd;

        @Override

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @SuppressLint("SetTextI18n")
        @Override

        public void afterTextChanged(Editable s) {
            //限制字符最大数量
            editStart = et_add_message.getSelectionStart();
            editEnd = et_add_message.getSelectionEnd();
            // The label shows the current length over 100, e.g. 37/100 after 37 characters.
            mFeedback_size_tv.setText(temp.length() + "/100");
            // At 101 characters the character just before the cursor is removed, bringing the text
            // back to 100, and the cursor is put back where the edit left it.
            if (temp.length() >= 101) {
                //删除多余字符
                Toast.makeText(getActivity(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();

                s.delete(editStart - 1, editEnd);

                int tempSelection = editStart;

                et_add_message.setText(s);

                et_add_message.setSelection(tempSelection);

            }

        }

    };

    /**
     * Counts send taps for the life of this fragment and is never reset.
     */
    int count;

    /**
     * 文字推送按钮
     */
    @Click(R.id.btn_commit)
    public void sendClick() {
        count++;

        String content = et_add_message.getText().toString().trim();
        // Global.getUserInfo() must be non-null here; for username u, the second tap gives the
        // title "u 2".
        String title = Global.getUserInfo().getUsername()+" "+count;
        mPresenter.toSendSysNotification(title, content);

    }

    @Override
    public void delMySendedMsg(int count) {

    }

    @Override
    public void getMySendedMsgList(List<GetMySendedMsgList> getMySendedMsgLists, int mcount) {
    }

    @Override
    public void sendSysNotification() {
        Toast.makeText(getActivity(), "推送成功", Toast.LENGTH_SHORT).show();
        Nav.getNav(getContext()).pop();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(UserPushContract.UserPushPresenter presenter) {
        // The cast requires a UserPushPresenter; any other implementation throws
        // ClassCastException.
        mPresenter = (UserPushPresenter) presenter;
    }
}
