/*
 * Builds and shows modal tip dialogs from inflated layouts, plus a non-cancelable progress dialog.
 * Each show method inflates a layout and fills in the message, an optional title and the button
 * labels. It then shows an AlertDialog with cancelable off and wires the buttons: the confirm
 * button dismisses and then calls the optional OnCloseListener, while a cancel button, where the
 * layout has one, only dismisses. Shorter overloads fill in defaults and delegate to fuller ones.
 * Show methods wrap their work in a catch of Exception and log only in debug mode, so a failure
 * shows no dialog and raises nothing to the caller.
 */
package info.zalvevan.fbsp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

public class TipDialog {
    /**
     * Private so the class is used only through its static methods.
     */
    private TipDialog() {

    }

    /**
     * Passes no listener, so the button only dismisses the dialog.
     */
    public static void showTipDialogNoCancel(Context context, String title, String message, String sureBtnText) {
        showTipDialogNoCancel(context, title, message, sureBtnText, null);
    }

    /**
     * Passes an empty title, which the full overload turns into a hidden title view.
     */
    public static void showTipDialogNoCancel(Context context, String message, String sureBtnText, OnCloseListener oncloselistener) {
        showTipDialogNoCancel(context, "", message, sureBtnText, oncloselistener);
    }

    /**
     * Single-button variant on tip_dialog1. A null context returns before anything is inflated.
     * The dialog ignores back presses and outside taps, so the confirm button is its only way out.
     */
    public static void showTipDialogNoCancel(Context context, final String title, final String message, String sureBtnText, final OnCloseListener oncloselistener) {
        if (context == null)
            return;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.tip_dialog1, null);
            CommonButton suerbtn = (CommonButton) view.findViewById(R.id.tip_sure);
            TextView mesageTV = (TextView) view.findViewById(R.id.tip_message);
            TextView titleTV = (TextView) view.findViewById(R.id.tip_title);

            mesageTV.setText(message);
            // A null or empty title sets the view to GONE, so it takes no space rather than
            // leaving a blank row.
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
            }

            // Without a label the button keeps the text the layout gives it.
            if (!TextUtils.isEmpty(sureBtnText))
                suerbtn.setText(sureBtnText);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            // show() both creates and displays the dialog; the returned instance is captured by
            // the click lambda so the button can dismiss it.
            final AlertDialog dialog = builder.show();

            suerbtn.setOnClickListener(v -> {
                // Dismiss runs before the callback, so the listener is called with the dialog
                // already closing.
                dialog.dismiss();
                if (oncloselistener != null) {
                    oncloselistener.onClose();
                }
            });
        } catch (Exception e) {
            // Errors are logged only when the application reports debug mode; otherwise they are
            // dropped.
            if (FbspApplication.getInstance().isDebug())
                Log.e("TipDialog", e.getMessage());
        }
    }

    /**
     * Same flow as the String overload, but the SpannableString message keeps any spans set on it,
     * such as colors or bold runs.
     */
    public static void showTipDialogNoCancel(Context context, String title,SpannableString message, String sureBtnText, final OnCloseListener oncloselistener) {
        if (context == null)
            return;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.tip_dialog1, null);
            CommonButton suerbtn = (CommonButton) view.findViewById(R.id.tip_sure);
            TextView mesageTV = (TextView) view.findViewById(R.id.tip_message);
            TextView titleTV = (TextView) view.findViewById(R.id.tip_title);

            mesageTV.setText(message);
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
            }

            if (!TextUtils.isEmpty(sureBtnText))
                suerbtn.setText(sureBtnText);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();

            suerbtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (oncloselistener != null) {
                    oncloselistener.onClose();
                }
            });
        } catch (Exception e) {
            if (FbspApplication.getInstance().isDebug())
                Log.e("TipDialog", e.getMessage());
        }
    }

    /**
     * Two-button variant on tip_dialog_color with no title view. The left button only dismisses;
     * the right one dismisses and then calls the listener. Both labels are set as given, with no
     * empty check.
     */
    public static void showTipDialogNoCancel(Context context, SpannableString msg, String leftText
            , String rightText, final OnCloseListener oncloselistener) {
        if (context == null)
            return;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.tip_dialog_color, null);
            CommonButton cancelBtn = (CommonButton) view.findViewById(R.id.tip_cancel);
            CommonButton suerBtn = (CommonButton) view.findViewById(R.id.tip_sure);
            TextView mesageTV = (TextView) view.findViewById(R.id.tip_message);
            cancelBtn.setText(leftText);
            suerBtn.setText(rightText);
            mesageTV.setText(msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();
            cancelBtn.setOnClickListener(v -> dialog.dismiss());
            suerBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (oncloselistener != null) {
                    oncloselistener.onClose();
                }
            });
        } catch (Exception e) {
            if (FbspApplication.getInstance().isDebug())
                Log.e("TipDialog", e.getMessage());
        }
    }


    public static void showTipDialog(Context context, String msg, final OnCloseListener oncloselistener) {
        // Default labels are 取消 (cancel) on the left and 确定 (confirm) on the right.
        showTipDialog(context, msg, "取消", "确定", oncloselistener);
    }

    public static void showTipDialog(Context context, String msg, String leftText, String rightText, OnCloseListener oncloselistener) {
        // Passes an empty title, so the title view is hidden.
        showTipDialog(context, "", msg, leftText, rightText, oncloselistener);

    }

    /**
     * Styles part of msg: the bold and color spans run from index 6 up to, but not including, the
     * first 吗.
     */
    public static void showTipDialog1(Context context, String msg, int colorResId, String leftText, String rightText, OnCloseListener oncloselistener) {
        if (context == null)
            return;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.tip_dialog_color, null);
            CommonButton cancelBtn = (CommonButton) view.findViewById(R.id.tip_cancel);
            CommonButton suerBtn = (CommonButton) view.findViewById(R.id.tip_sure);
            TextView mesageTV = (TextView) view.findViewById(R.id.tip_message);
            SpannableString ss = new SpannableString(msg);
            // Example: if 吗 sits at index 10, characters 6 to 9 become bold and colored. If 吗 is
            // absent (indexOf gives -1) or lies before index 6, setSpan throws, the catch below
            // handles it, and no dialog appears.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 6, msg.indexOf("吗"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The color resource id is resolved through the context's resources.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResId)), 6
                    , msg.indexOf("吗"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // append places the styled string after any text the view already holds, rather than
            // replacing it.
            mesageTV.append(ss);
            cancelBtn.setText(leftText);
            suerBtn.setText(rightText);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();
            cancelBtn.setOnClickListener(v -> dialog.dismiss());
            suerBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (oncloselistener != null) {
                    oncloselistener.onClose();
                }
            });
        } catch (Exception e) {
            if (FbspApplication.getInstance().isDebug())
                Log.e("TipDialog", e.getMessage());
        }
    }

    /**
     * 提示信息
     */
    public static void showTipDialog(Context context, String title, String msg, String leftText, String rightText, OnCloseListener oncloselistener) {
        // This overload gates on Util.isContextShow instead of a null check, and shows nothing
        // when that call returns true.
        if (Util.isContextShow(context)) {
            return;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Uses tip_dialog, which has a title and two buttons; the other show methods use
            // tip_dialog1 or tip_dialog_color.
            View view = inflater.inflate(R.layout.tip_dialog, null);
            CommonButton cancelBtn = (CommonButton) view.findViewById(R.id.tip_cancel);
            CommonButton suerBtn = (CommonButton) view.findViewById(R.id.tip_sure);
            TextView mesageTV = (TextView) view.findViewById(R.id.tip_message);
            TextView titleTV = (TextView) view.findViewById(R.id.tip_title);
            cancelBtn.setText(leftText);
            suerBtn.setText(rightText);
            mesageTV.setText(msg);
            if (TextUtils.isEmpty(title)) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();
            cancelBtn.setOnClickListener(v -> dialog.dismiss());
            suerBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (oncloselistener != null) {
                    oncloselistener.onClose();
                }
            });
        } catch (Exception e) {
            if (FbspApplication.getInstance().isDebug())
                Log.e("TipDialog", e.getMessage());
        }
    }


    /**
     * 获取一个进度条
     */
    public static Dialog getProgressDialog(Context context, String text) {
        // There is no null check or try block here, so inflation and cast errors reach the caller.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_dialog, null);
        ProgressBar prgbar = (ProgressBar) view.findViewById(R.id.dialog_progress);
        TextView mesageTV = (TextView) view.findViewById(R.id.dialog_tv);
        // Null or empty text leaves the layout's default message.
        if (!TextUtils.isEmpty(text)) {
            mesageTV.setText(text);
        }
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_layout);
        // Both size arguments are one eighth of the screen width, e.g. 135 each on a
        // 1080-pixel-wide screen.
        CommonDialog dialog = new CommonDialog(context, Util.getScreenWidth(context) / 8, Util.getScreenWidth(context) / 8);
        // The dialog cannot be cancelled, so the caller must keep the returned dialog and dismiss
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Progress dialog with the layout's default message.
     */
    public static Dialog getProgressDialog(Context context) {
        return getProgressDialog(context, null);
    }

    /**
     * Callback run after the confirm button has dismissed a tip dialog.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
