/*
 * Shows a login agreement dialog with a dismiss button. Its window is 80% of the screen width and
 * wraps its content in height. The title depends on the string given to the first constructor: "1"
 * selects the user agreement heading, and any other value, including null, selects the usage
 * guidelines heading.
 */
package info.zalvevan.fbsp.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

public class ProtocolDialog extends Dialog {
    private Context mContext;
    TextView mProtocol_title;
    TextView mProtocol_content;
    private Button mLogin_dismiss;
    private String mUserCriteria;

    public ProtocolDialog(@NonNull Context context,String userCriteria) {
        super(context);
        this.mContext = context;
        this.mUserCriteria = userCriteria;
    }

    /**
     * Leaves mUserCriteria null, so onCreate falls through to the guidelines title.
     */
    public ProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_protocol);

        mLogin_dismiss = (Button) findViewById(R.id.mLogin_dismiss);
        mProtocol_title = (TextView) findViewById(R.id.mProtocol_title);
        mProtocol_content = (TextView) findViewById(R.id.mProtocol_content);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 8 / 10 = 864, whereas 8 / 10 alone would be 0.
        layoutParams.width = Util.getScreenWidth(mContext) * 8 / 10;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);
        mLogin_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Calling equals on the literal tolerates a null mUserCriteria.
        if ("1".equals(mUserCriteria)){
            mProtocol_title.setText("示例奢品用户协议");
        }else{
            mProtocol_title.setText("用户使用准则");
        }

    }
}
