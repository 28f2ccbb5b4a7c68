/*
 * Dialog that asks for a phone number. The confirm button dismisses the dialog and then passes the
 * typed text to the listener, if one is set. The cancel button only dismisses it.
 */
package info.zalvevan.fbsp.order.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public class SendPhoneDialog extends Dialog {


    private TextView mSend_cancel;
    private TextView mSend_ascertain;
    /**
     * Optional listener; when it is null, confirming just closes the dialog.
     */
    protected SendPhoneDialog.OnClickListener listener;
    private EditText mSend_phone;

    public SendPhoneDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_phone);
        mSend_phone = (EditText)findViewById(R.id.mSend_phone);
        mSend_cancel = (TextView) findViewById(R.id.mSend_cancel);
        mSend_ascertain = (TextView) findViewById(R.id.mSend_ascertain);
        mSend_cancel.setOnClickListener(v -> {
            dismiss();
        });
        mSend_ascertain.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs. The text is passed exactly as
            // typed, untrimmed and possibly empty.
            dismiss();
            if (listener != null) {
                listener.onConfirm(mSend_phone.getText().toString());
            }
        });

    }
    public void setClickListener(SendPhoneDialog.OnClickListener listener) {
        this.listener = listener;
    }
    public interface OnClickListener {
        void onConfirm(String phone);
    }
}
