/*
 * builder() makes the dialog, the item box and the cancel row; setCancelable,
 * setCanceledOnTouchOutside, setSheetItems, dialogShow and show all use the dialog or box it
 * makes, so it must run before them. addSheetItem only stores items in a list. Rows are built from
 * that list only when setSheetItems runs, on its own or through show.
 */
package info.zalvevan.fbsp.view.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice sheet that slides up from the bottom: one row per item and a "取消" row under them.
 * Tapping an item closes the sheet and reports the item's place, counted from 1. Built with
 * builder(), then the setters, then show().
 */
public class ActionSheetDialog {

    private final Context mContext;
    /**
     * Both are set by builder(). Calling builder() again replaces them, and rows laid out before
     * then stay in the old dialog.
     */
    private Dialog mDialog;
    private LinearLayout mItems;
    /**
     * The list is never cleared, so each setSheetItems call lays out every item added so far.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /** Colour of an item's text. */
    public enum SheetItemColor {
        /**
         * The only colour, and also the one used when addSheetItem gets a null colour.
         */
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    /** A tap on an item; which counts from 1. */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog builder() {
        int margin = dp(8);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // The 8 dp padding keeps the two white boxes off the screen edges and apart from each
        // other.
        root.setPadding(margin, margin, margin, margin);

        mItems = new LinearLayout(mContext);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mItems.setBackground(rounded());
        root.addView(mItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = row("取消", Color.BLACK);
        cancel.setBackground(rounded());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without calling any item listener.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        lp.topMargin = margin;
        root.addView(cancel, lp);

        mDialog = new Dialog(mContext);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window background is made transparent so only the two rounded white boxes show,
            // pinned to the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(text, color == null ? SheetItemColor.Blue : color, listener));
        return this;
    }

    /** Lays the items added so far out as rows, replacing rows laid out before. */
    public void setSheetItems() {
        // Clearing first keeps repeated calls from adding the rows twice.
        mItems.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            final SheetItem item = mSheetItems.get(i);
            // Counts from 1, so the third item added reports 3.
            final int which = i + 1;
            // Lines go only between rows, so three items get two 1 px lines.
            if (which > 1) {
                View line = new View(mContext);
                line.setBackgroundColor(0xFFE5E5E5);
                mItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = row(item.text, item.color.color);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs. A null listener just closes it.
                    mDialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            mItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
    }

    /** Shows the sheet as laid out by setSheetItems. */
    public void dialogShow() {
        mDialog.show();
    }

    /** Lays the items out and shows the sheet. */
    public void show() {
        setSheetItems();
        dialogShow();
    }

    private static class SheetItem {
        final String text;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    private TextView row(String text, int color) {
        TextView t = new TextView(mContext);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private GradientDrawable rounded() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    /**
     * Rounds to the nearest pixel. For example, 50 dp at density 2.75 gives 137.5 + 0.5 = 138.0,
     * so 138 px.
     */
    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
