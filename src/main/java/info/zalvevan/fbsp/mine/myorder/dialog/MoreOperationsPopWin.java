/*
 * Shows a small popup above an anchor view, centered on it horizontally, as soon as it is
 * constructed. The popup view comes from getPopupView, where only the delete entry gets a click
 * handler; that click is forwarded to the caller's listener and then the popup closes.
 */
package info.zalvevan.fbsp.mine.myorder.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;

public class MoreOperationsPopWin extends BasePopupWindow implements View.OnClickListener {
    private View.OnClickListener listener;

    public MoreOperationsPopWin(Activity context, View v, View.OnClickListener listener) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        // Measuring with 0 specs (unspecified) yields the popup's natural size before it is shown;
        // mView is assigned only in getPopupView, so that must already have run.
        mView.measure(0,0);
        int w = mView.getMeasuredWidth();
        int h = mView.getMeasuredHeight();
        int[] location = new int[2];

//设置弹窗背景及触摸属性
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
//获取代表需要显示弹窗的view的位置值

        v.getLocationOnScreen(location);
//居中显示
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - w / 2, location[1] - h - 10);
    }

    private View mView;

    @Override public View getPopupView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_popwin, null);
        mView.findViewById(R.id.mMore_Delete).setOnClickListener(this);
        return mView;
    }

    @Override public View getAnimaView() {
        return null;
    }

    @Override protected View getClickToDismissView() {
        return null;
    }

    @Override protected Animation getShowAnimation() {
        return null;
    }

    @Override public void onClick(View v) {
        // With no listener the click neither forwards nor dismisses.
        if (listener != null) {
            listener.onClick(v);
            dismiss();
        }
    }
}
