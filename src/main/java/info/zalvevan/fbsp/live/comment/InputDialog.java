/*
 * Collects one chat comment in a transparent dialog pinned to the bottom and hands it to the
 * caller through OnTextSendListener. The send button and the keyboard's send or done action both
 * call preSendMessage. It checks the network and the length limit, then posts one message to
 * mHandler. The handler callback either shows a toast or, when the text is not blank, calls
 * sendMessage. That method filters the text, passes it to the listener, clears the field and
 * dismisses. The context must be an Activity, because setWindow casts it to read the display
 * metrics.
 */
package info.zalvevan.fbsp.live.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.utils.LiveUtils;
import info.zalvevan.fbsp.live.utils.SensitiveWord;

/**
 * Comment input dialog anchored to the bottom of the screen. Every send attempt is posted as a
 * message to mHandler, so toasts and the actual send run in its callback rather than directly
 * in the click or editor handler.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    /** 发送 */
    private static final int MSG_SEND = 1;
    /** 当前网络不可用 */
    private static final int MSG_NO_INTERNET = 2;
    /** 聊天字数超过限制 */
    private static final int MSG_OVER_MAX = 3;
    /** 显示键盘 */
    private static final int MSG_SHOW_KEYBOARD = 4;
    private TextView mSendBtn;
    private EditText mEditText;
    private Context mContext;

    private OnTextSendListener mOnTextSendListener;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * dialog. Toasts and sending therefore run in this callback rather than directly in the click
     * or editor handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND:
                    // mWillSendMsg is written only by preSendMessage, just before MSG_SEND is
                    // posted. A blank value such as "   " fails the trim check and shows a prompt
                    // instead of sending.
                    if (mWillSendMsg.isEmpty() || mWillSendMsg.trim().isEmpty()) {
                        showTextToast("请输入聊天内容");
                        return false;
                    }else {

                        sendMessage(mWillSendMsg);
                    }
                    break;
                case MSG_NO_INTERNET:
                    showTextToast("当前无网络连接");
                    break;
                case MSG_OVER_MAX:
                    showTextToast("聊天字数超过限制");
                    break;
                // Arrives 500 ms after onCreate and only requests focus again. The keyboard itself
                // is requested by the SOFT_INPUT_STATE_VISIBLE mode set in setWindow.
                case MSG_SHOW_KEYBOARD:
                    if (null != mEditText) {
                        mEditText.requestFocus();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Compared against LiveUtils.getSpaceCount of the current text; a result above 512 blocks the
     * send with a toast.
     */
    private int MAX_CHAT_INPUT_LENGTH = 512;
    /** 输入法管理 */
    private InputMethodManager mInputMethodManager;
    /** 将要发送的消息保存起来 */
    private String mWillSendMsg = "";
    private View mRootView;
    private SensitiveWord sw;
    private Toast mToast;
    /** 显示Toast提示 */
    @SuppressLint("ShowToast")
    private void showTextToast(String content) {
        // One Toast is created on first use and afterwards only has its text replaced, so repeated
        // prompts update that toast instead of queuing new ones. With a null context nothing is
        // shown.
        if (null == mToast) {
            if (null != mContext) {
                mToast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
            }
        } else {
            mToast.setText(content);
        }
        if (null != mToast) {
            mToast.show();
        }
    }

    public InputDialog(Context context) {
        super(context, R.style.customDialog);
        mContext = context;
        // The sensitive-word filter is obtained and initialized here, before any text can reach
        // filterInfo in sendMessage.
        sw = SensitiveWord.getInstance(mContext);
        sw.InitializationWork();
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setWindow();
    }

    /**
     * Sets dialog window gravity, size & behaviour
     * 设置Dialog的参数
     */
    private void setWindow() {
        // 获取Dialog Window  dialog窗口
        final Window window = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽和高
        window.setLayout(dm.widthPixels, getWindow()
                .getAttributes().height - window.getDecorView().getHeight());
        //设置Dialog内部的左右上下的边距
        window.getDecorView().setPadding(0,0,0,0);
        // These attributes are applied after setLayout. The final window is full width, sized to
        // its content, pinned to the bottom, with no dimming behind it.
        final WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        winParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //窗口显示位置
        winParams.gravity = Gravity.BOTTOM;
        //窗口的背景遮罩程度
        winParams.dimAmount = 0.0f;
        window.setAttributes(winParams);
        //设置窗口背景是透明的
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //显示软键盘，键盘弹出时平移窗口内容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局文件
        setContentView(R.layout.alivc_layout_input);
        mSendBtn = (TextView) findViewById(R.id.quizzes_send_btn);
        mEditText = (EditText) findViewById(R.id.et_comment_input);
        //代表获取焦点
        mEditText.requestFocus();
        //延时0.5s发送信息
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 500);
        //输入文本监视器，点击后发送评论数据
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both actions count as a send. Returning true consumes the action, so the editor
                // skips its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEND||actionId==EditorInfo.IME_ACTION_DONE){
                    preSendMessage();
                    return true;
                }
                return false;
            }
        });
        //设置发送
        mSendBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.quizzes_send_btn:
                preSendMessage();
                break;
        }
    }
    /**
     * 检测网络是否可用
     * 检测聊天信息字数长度是否超过限制
     * 给Handler发送消息
     */
    private void preSendMessage() {
        // Each attempt posts exactly one message, for the first outcome found: no network, then
        // over length, then send.
        Message msg = Message.obtain();
        //网络连接是否正常
        if (!LiveUtils.isNetworkAvailable(mContext)) {
            msg.what = MSG_NO_INTERNET;
            mHandler.sendMessage(msg);
            return;
        }
        if (MAX_CHAT_INPUT_LENGTH < LiveUtils.getSpaceCount(mEditText.getText().toString())) {
            msg.what = MSG_OVER_MAX;
            mHandler.sendMessage(msg);
            return;
        }
        // The text is captured before posting so the handler reads this attempt's value; the blank
        // check happens later, in the handler.
        mWillSendMsg = mEditText.getText().toString();
        msg.what = MSG_SEND;
        mHandler.sendMessage(msg);
    }


    /**
     * 关闭Dialog是隐藏输入法
     */
    @Override
    public void dismiss() {
        if (null != mInputMethodManager) {
            mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * 这里处理发送逻辑
     * 调用接口，把发送的文本信息回传调用者
     * @param content
     */
    public  void sendMessage(String content){
        // The listener receives the filtered text, not the raw input.
        String textSend = sw.filterInfo(content);
        // With no listener set, nothing is delivered and both the field and the dialog are left as
        // they are, so the typed text survives.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(textSend);
            //清空edittext
            mEditText.setText("");
            dismiss();
        }
    }

    //定义发送回调接口
    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending message, including the delayed focus request, so no callback touches
        // the views after detach.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
