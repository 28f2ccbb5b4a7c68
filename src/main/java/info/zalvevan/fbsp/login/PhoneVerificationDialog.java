/*
 * Dialog that collects a phone number and an SMS code and hands them to a listener set by the
 * caller. The code button passes the typed phone to onVerification and leaves the dialog open.
 * Confirm dismisses the dialog, then passes phone and code to onConfirm. Cancel only dismisses.
 */
package info.zalvevan.fbsp.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public class PhoneVerificationDialog extends Dialog {
    private EditText mSend_phone;
    private EditText mLogin_verify_num;
    private TextView mSend_cancel;
    private TextView mLogin_verify_btn; //验证码
    private TextView mSend_ascertain; //确认

    protected PhoneVerificationDialog.OnClickListener listener;

    public PhoneVerificationDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_phone_verification);

        mSend_phone = (EditText) findViewById(R.id.mSend_phone);
        mLogin_verify_num = (EditText) findViewById(R.id.mLogin_verify_num);
        mSend_cancel = (TextView) findViewById(R.id.mSend_cancel);
        mLogin_verify_btn = (TextView) findViewById(R.id.mLogin_verify_btn);
        mSend_ascertain = (TextView) findViewById(R.id.mSend_ascertain);

        mSend_cancel.setOnClickListener(view -> {
            dismiss();
        });

        // Dismisses before calling the listener, so the dialog is already closed when onConfirm
        // runs; empty fields arrive as empty strings.
        mSend_ascertain.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(mSend_phone.getText().toString(), mLogin_verify_num.getText().toString());
            }
        });

        mLogin_verify_btn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVerification(mSend_phone.getText().toString());
            }
        });
    }

    /**
     * Clicks read the field when they happen, so the listener can be set or replaced after show.
     * With no listener, confirm only dismisses and the code button does nothing.
     */
    public void setClickListener(PhoneVerificationDialog.OnClickListener listener) {
        this.listener = listener;
    }

    //按钮点击接口
    public interface OnClickListener {
        //输入框内容
        void onConfirm(String phone, String num);

        //发送验证码
        void onVerification(String num);
    }
}
