/*
 * EditText that rewrites the IME options it reports to the keyboard, so that the enter key carries
 * out the done action instead of showing a plain return key.
 */
package info.zalvevan.fbsp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CommonEditText extends EditText {
    public CommonEditText(Context context) {
        super(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // 由于某些型号手机会出现编辑框右下角出现回车键的问题，这个问题只能使用代码修改，才能去掉
        // 所以，使用此方法修改
        int action = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Any action that shares a bit with DONE (6) becomes DONE: NEXT (5) and SEARCH (3) both
        // do, while NONE (1) and UNSPECIFIED (0) share none and stay as they are.
        if ((action & EditorInfo.IME_ACTION_DONE) != 0) {
            // 清除原有的动作
            outAttrs.imeOptions ^= action;
            // 再修改
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        // With this flag set, the keyboard would not tie the enter key to the action chosen above.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            //去除掉这个属性，保证右下角回车键变成can执行的状态
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        // The connection is returned unchanged; only outAttrs, which the framework reads after
        // this call, has been edited.
        return inputConnection;
    }
}
