/*
 * A popup sheet that offers two actions and a cancel option. The constructor inflates the layout,
 * configures the popup and wires the three rows. The two action rows call the registered
 * OnListener and then dismiss the popup. The cancel row only dismisses. The listener is not
 * null-checked, so setOnListener has to be called before either action row can be tapped.
 */
package info.zalvevan.fbsp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import info.zalvevan.fbsp.R;

public class MediaWindow extends PopupWindow {
    private OnListener onListener;
    private LinearLayout ll_popu_bg;
    private TextView mTakePhoto;
    private TextView mTakeMedia;
    private TextView mTakeCancel;

    public MediaWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.media_pou_view, null);
        ll_popu_bg = (LinearLayout) view.findViewById(R.id.ll_popu_bg);
        mTakePhoto = (TextView) view.findViewById(R.id.take_photo);
        mTakeMedia = (TextView) view.findViewById(R.id.take_media);
        mTakeCancel = (TextView) view.findViewById(R.id.take_cancel);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // Returning true consumes every touch on the content view, so touches inside the sheet
        // don't reach the window behind it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 设置popwindow的高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置popwindow的宽度
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置焦点
        this.setFocusable(true);
        // 设置该属性后，setOutsideTouchable才有效。
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // The background is a translucent black ColorDrawable, which dims whatever sits behind the
        // content.
        this.setBackgroundDrawable(dw);
        // 设置popwindow的弹出和消失动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        // The listener runs before dismiss(), so the caller handles the choice while the popup is
        // still showing.
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.onTakePhoto();
                dismiss();
            }
        });
        mTakeMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.onTakeMedia();
                dismiss();
            }
        });
        // Cancel fires no callback; it only closes the popup.
        mTakeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * This interface has one callback per action row; there is none for cancel.
     */
    public interface OnListener {
        void onTakePhoto();

        void onTakeMedia();
    }

    /**
     * Each call replaces any earlier listener; only the most recent one is called on click.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
