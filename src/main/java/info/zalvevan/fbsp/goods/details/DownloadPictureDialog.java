/*
 * Builds a bottom sheet dialog with up to three save actions and a cancel action, sized to the
 * display width and pinned to the bottom-left corner. The constructor inflates the layout and
 * wires every view once. showDialog then only chooses which save actions are visible and shows the
 * dialog. A save click closes the dialog and passes the clicked view's id to the listener from
 * setConfirmListener. Cancel only closes it.
 */
package info.zalvevan.fbsp.goods.details;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

/**
 * 下载图片弹框
 */

public class DownloadPictureDialog implements View.OnClickListener {
    private Display display;
    private TextView txt_cancel;
    private TextView mDialog_save_video;
    private TextView mDialog_save_pic;
    private TextView mDialog_save_all_pic;
    private Context context;
    private Dialog dialog;
    /**
     * May stay null. A save click then just closes the dialog.
     */
    public onConfirmListener mListener;

    public DownloadPictureDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_picture, null);
        // Setting the minimum width to the display width makes the sheet span the screen.
        view.setMinimumWidth(display.getWidth());
        mDialog_save_video = view.findViewById(R.id.mDialog_save_video);
        mDialog_save_pic = view.findViewById(R.id.mDialog_save_pic);
        mDialog_save_all_pic = view.findViewById(R.id.mDialog_save_all_pic);
        // The three save actions share this object's onClick, which tells them apart only by view
        // id.
        mDialog_save_video.setOnClickListener(this);
        mDialog_save_pic.setOnClickListener(this);
        mDialog_save_all_pic.setOnClickListener(this);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in the constructor. This click can only happen
                // once the dialog is shown, so the field is set by then.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // 弹框贴在屏幕左下角
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With left-bottom gravity these offsets are measured from those edges, so zero leaves no
        // gap.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 创建可供多个自定义控件传递事件使用的接口
     */
    public interface onConfirmListener {
        void onConfirm(int viewId);
    }

    /**
     * @param type 1:视频和图片 2:图片+全部图片 3：图片
     */
    public void showDialog(int type) {
        // A type other than 1, 2 or 3 changes no visibility and keeps the previous call's state,
        // yet the dialog is still shown.
        switch (type) {
            case 1:
                mDialog_save_video.setVisibility(View.VISIBLE);
                mDialog_save_pic.setVisibility(View.VISIBLE);
                mDialog_save_all_pic.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDialog_save_video.setVisibility(View.GONE);
                mDialog_save_pic.setVisibility(View.VISIBLE);
                mDialog_save_all_pic.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDialog_save_video.setVisibility(View.GONE);
                mDialog_save_pic.setVisibility(View.VISIBLE);
                mDialog_save_all_pic.setVisibility(View.GONE);
                break;
        }
        dialog.show();
    }

    /**
     * 设置接口数据
     *
     * @param listener
     */
    public void setConfirmListener(onConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Closing before the callback means the listener's work runs with the sheet already gone.
        dialog.dismiss();
        if (mListener != null) {
            // The value passed is the clicked view's resource id. Receivers must compare it with
            // R.id.mDialog_save_video, R.id.mDialog_save_pic or R.id.mDialog_save_all_pic.
            mListener.onConfirm(v.getId());
        }
    }
}
