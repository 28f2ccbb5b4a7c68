/*
 * Popup with three selectable rows that serves as a filter picker. setStringType relabels rows two
 * and three for one of two modes and highlights the row that matches the current choice. A tap on
 * a row sends that row's label to the confirm listener and closes the popup. The constructor looks
 * up the views only when mPopupView is non-null; otherwise the row fields stay null. No show
 * animation or animated view is supplied.
 */
package info.zalvevan.fbsp.mine.mycollection;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;

public class CollectionPopWin extends BasePopupWindow implements View.OnClickListener {
    private RelativeLayout mDialog_one_rel, mDialog_two_rel, mDialog_three_rel;
    private TextView mDialog_one_tv, mDialog_two_tv, mDialog_three_tv;
    private ImageView mDialog_one_img, mDialog_two_img, mDialog_three_img;

    public CollectionPopWin(Activity activity) {
        super(activity);
        if (mPopupView != null) {
            mDialog_one_rel = mPopupView.findViewById(R.id.mDialog_one_rel);
            mDialog_two_rel = mPopupView.findViewById(R.id.mDialog_two_rel);
            mDialog_three_rel = mPopupView.findViewById(R.id.mDialog_three_rel);
            mDialog_one_rel.setOnClickListener(this);
            mDialog_two_rel.setOnClickListener(this);
            mDialog_three_rel.setOnClickListener(this);
            mDialog_one_tv = mPopupView.findViewById(R.id.mDialog_one_tv);
            mDialog_two_tv = mPopupView.findViewById(R.id.mDialog_two_tv);
            mDialog_three_tv = mPopupView.findViewById(R.id.mDialog_three_tv);
            mDialog_one_img = mPopupView.findViewById(R.id.mDialog_one_img);
            mDialog_two_img = mPopupView.findViewById(R.id.mDialog_two_img);
            mDialog_three_img = mPopupView.findViewById(R.id.mDialog_three_img);
            //设置Popupwindow不隐藏
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
        }
    }

    /**
     * Type 1 gives rows two and three the week and month labels, and any other type gives them the
     * other pair; row one keeps the text from its layout.
     */
    public void setStringType(int type, String defaultType) {
        if (type == 1) {
            mDialog_two_tv.setText("一周内");
            mDialog_three_tv.setText("一月内");
        } else {
            mDialog_two_tv.setText("已结缘");
            mDialog_three_tv.setText("未结缘");

        }
        // The label is first mapped to a code string, and the code then picks the row: "0" is row
        // one, "1" or "2" is row two, "3" or "4" is row three. For example "一月内" becomes "3" and
        // highlights row three, while an unknown label becomes "-1", matches no case and leaves
        // the current highlight. defaultType must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (defaultType) {
            case "一周内":
                defaultType = "1";
                break;
            case "一月内":
                defaultType = "3";
                break;
            case "已结缘":
                defaultType = "2";
                break;
            case "未结缘":
                defaultType = "4";
                break;
            case "请选择":
                defaultType = "0";
                break;
            default:
                defaultType = "-1";
                break;
        }
        switch (defaultType) {
            case "0":
                // Each case sets the selected state and the check image together, so exactly one
                // row looks chosen.
                mDialog_one_tv.setSelected(true);
                mDialog_two_tv.setSelected(false);
                mDialog_three_tv.setSelected(false);
                mDialog_one_img.setVisibility(View.VISIBLE);
                mDialog_two_img.setVisibility(View.GONE);
                mDialog_three_img.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                mDialog_one_tv.setSelected(false);
                mDialog_two_tv.setSelected(true);
                mDialog_three_tv.setSelected(false);
                mDialog_one_img.setVisibility(View.GONE);
                mDialog_two_img.setVisibility(View.VISIBLE);
                mDialog_three_img.setVisibility(View.GONE);
                break;
            case "3":
            case "4":
                mDialog_one_tv.setSelected(false);
                mDialog_two_tv.setSelected(false);
                mDialog_three_tv.setSelected(true);
                mDialog_one_img.setVisibility(View.GONE);
                mDialog_two_img.setVisibility(View.GONE);
                mDialog_three_img.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected View getClickToDismissView() {
        // Returns null when no popup view exists.
        return mPopupView != null ? mPopupView.findViewById(R.id.mDialog_view) : null;
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_collection, null);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The tapped row's current text, not a code, goes to the listener; that text is the form
        // setStringType accepts as defaultType.
        switch (v.getId()) {
            case R.id.mDialog_one_rel:
                if (confirmListener != null) {
                    confirmListener.onConfirm(mDialog_one_tv.getText().toString());
                }
                break;
            case R.id.mDialog_two_rel:
                if (confirmListener != null) {
                    confirmListener.onConfirm(mDialog_two_tv.getText().toString());
                }
                break;
            case R.id.mDialog_three_rel:
                if (confirmListener != null) {
                    confirmListener.onConfirm(mDialog_three_tv.getText().toString());
                }
                break;
        }
        // Any click that reaches this handler closes the popup, even when no listener is set.
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(String string);
    }

    public OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
