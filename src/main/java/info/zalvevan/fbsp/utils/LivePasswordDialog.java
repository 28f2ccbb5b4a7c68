/*
 * Shows a password dialog built entirely in code, with no layout file: a rounded white panel
 * holding a title, a masked text field and two equal-width buttons. The listener set through
 * setClickListener receives the trimmed text on confirm. The dialog never checks the password and
 * stays open after confirm unless the listener dismisses it.
 */
package info.zalvevan.fbsp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the password of a private live room. Confirm hands the typed text to the listener,
 * which decides whether it opens the room; cancel closes the dialog.
 */
public class LivePasswordDialog extends Dialog {

    /**
     * Null until setClickListener is called; confirm then does nothing.
     */
    private OnPasswordListener mListener;
    private EditText mPassword;

    public LivePasswordDialog(Context context) {
        super(context);
    }

    /**
     * Can be set before or after the dialog is shown, because the confirm handler reads this field
     * only when tapped.
     */
    public void setClickListener(OnPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = Util.toPixel(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(Util.toPixel(context, 8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("请输入直播间密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        // Created only in onCreate, so the field does not exist before the dialog is first shown.
        mPassword = new EditText(context);
        // The password variation masks the typed characters and takes effect together with the
        // text class.
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPassword.setHint("密码");
        root.addView(mPassword, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Leading and trailing spaces are trimmed, and an empty field passes "" rather
                    // than null.
                    mListener.onClick(mPassword.getText().toString().trim());
                }
            }
        });
        // Zero width with weight 1 on both buttons splits the row into equal halves.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /** Gets the typed password when confirm is tapped. */
    public interface OnPasswordListener {
        void onClick(String password);
    }
}
