/*
 * Builds a rounded, centred dialog in code: builder() creates the view tree and the Dialog, the
 * setters fill in the title, message and buttons, and show() fills any gaps and attaches the
 * buttons before showing. builder() has to run first, because every setter and show() use the
 * views it creates. Buttons are only placed into the bar inside show(), so they always sit
 * negative then positive, whatever order they were set in.
 */
package info.zalvevan.fbsp.view.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred confirm dialog: a title and/or message and up to two buttons. An empty button text
 * gives the standard "取消" / "确定". Tapping a button runs its listener and closes the dialog.
 * Built with builder(), then the setters, then show().
 */
public class AlertDialog {

    private static final int BLUE = 0xFF037BFF;

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mMsg;
    private LinearLayout mButtons;
    private TextView mNegative;
    private TextView mPositive;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);
        // At least three quarters of the screen width, for example 810 px on a 1080 px wide
        // display.
        root.setMinimumWidth((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75f));

        mTitle = text(18, Color.BLACK);
        mTitle.setPadding(pad, pad, pad, 0);
        // Both text views start hidden. setTitle or setMsg shows them, and show() falls back to
        // the default title when neither has been shown.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);
        mMsg = text(15, Color.DKGRAY);
        mMsg.setPadding(pad, pad, pad, 0);
        mMsg.setVisibility(View.GONE);
        root.addView(mMsg);

        View line = new View(mContext);
        line.setBackgroundColor(0xFFE5E5E5);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = pad;
        root.addView(line, lineLp);

        mButtons = new LinearLayout(mContext);
        mButtons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));

        mDialog = new Dialog(mContext);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) {
            // A transparent window lets the rounded white background of root show its corners
            // instead of the window's own frame.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public AlertDialog setTitle(String title) {
        // An empty or null title still shows the row, with the default text.
        mTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mMsg.setText(msg);
        // Unlike the title, an empty message hides the row.
        mMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mNegative = button(TextUtils.isEmpty(text) ? "取消" : text, Color.GRAY, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mPositive = button(TextUtils.isEmpty(text) ? "确定" : text, BLUE, listener);
        return this;
    }

    public void show() {
        if (mTitle.getVisibility() == View.GONE && mMsg.getVisibility() == View.GONE) {
            setTitle(null);
        }
        // Clearing first lets show() run more than once; otherwise the button views would still
        // have a parent and could not be added again.
        mButtons.removeAllViews();
        if (mNegative == null && mPositive == null) {
            // With no button set, a default positive button is added whose click only closes the
            // dialog.
            setPositiveButton("", null);
        }
        for (TextView b : new TextView[]{mNegative, mPositive}) {
            if (b != null) {
                // Width 0 with weight 1 splits the bar evenly: one button fills it, and two take
                // half each.
                mButtons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        mDialog.show();
    }

    private TextView button(String text, int color, final View.OnClickListener listener) {
        TextView b = text(16, color);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismiss, and a null listener just closes
                // the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return b;
    }

    private TextView text(int sp, int color) {
        TextView t = new TextView(mContext);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounding to the nearest pixel: dp(10) at density 2.75 is 27.5 +
        // 0.5, truncated to 28.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
