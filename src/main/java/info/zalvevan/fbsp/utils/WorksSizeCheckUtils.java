/*
 * Watches a set of EditTexts and, on every text change, checks that all of them are non-empty.
 * When a minimum length is set, it also checks that the edited field is long enough. It then
 * toggles a button's clickable state and reports the result to a listener. addAllEditText stores
 * the fields and attaches one watcher to each. The listener must be set before any check can run,
 * because each check returns early without one.
 */
package info.zalvevan.fbsp.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class WorksSizeCheckUtils {
    private EditText[] editTexts;//要检测的文本框
    private Button button;//随检测结果切换可点击状态的按钮
    /**
     * This is the minimum length for the field being edited, and 0 means there is no length rule.
     * The two-argument addAllEditText leaves it at its current value.
     */
    private int length;

    public WorksSizeCheckUtils() {

    }

    /**
     * 设置实时监听
     */
    public interface IEditTextChangeListener {
        void textChange(boolean filled);
    }

    private IEditTextChangeListener mChangeListener;

    public void setChangeListener(IEditTextChangeListener listener) {
        mChangeListener = listener;
    }


    /**
     * Each call attaches another watcher to every given field. Repeated calls on the same fields
     * therefore run the check once per attached watcher.
     */
    public void addAllEditText(Button button, int length, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        this.length = length;
        initEditListener();
    }

    public void addAllEditText(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        initEditListener();
    }

    /**
     * 设置监听方法
     */
    private void initEditListener() {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new textChange());
        }
    }

    /**
     * 文字的监听方法
     */
    private class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With no listener set, the button's clickable state is also left as it is.
            if (mChangeListener == null) {
                return;
            }
            if (length == 0) {
                if (checkAllEdit()) {//当所有文本框中都有内容时
                    mChangeListener.textChange(true);
                    button.setClickable(true);
                } else {//当有文本框中没有内容时
                    button.setClickable(false);
                    mChangeListener.textChange(false);
                }
            } else {
                // s is only the field that just changed, so the length rule is checked against
                // that field alone. For example, with length 6 and all fields filled, typing a
                // fifth character reports false and a sixth reports true.
                if (checkAllEdit() && s.length() >= length) {//当所有文本框中都有内容且当前文字长度足够时
                    mChangeListener.textChange(true);
                    button.setClickable(true);
                } else {
                    button.setClickable(false);
                    mChangeListener.textChange(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    //检测是否所有的文本框中都有内容
    private boolean checkAllEdit() {
        for (int i = 0, length = editTexts.length; i < length; i++) {
            // Appending "" turns the Editable into a String. The first empty field ends the check
            // with false.
            String str = editTexts[i].getText() + "";
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the current text again and moves the cursor to the end. setText fires any attached
     * TextWatchers, so a watcher from this class runs its check again.
     */
    public static void setValueAndSelection(EditText editText) {
        String content = editText.getText().toString();
        editText.setText(content);
        editText.setSelection(content.length());
    }
}
