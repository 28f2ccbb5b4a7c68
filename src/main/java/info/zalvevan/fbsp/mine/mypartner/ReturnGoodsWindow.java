/*
 * Shows a fixed-width popup with cancel and commit buttons and dims the host activity while the
 * popup exists. The constructor builds everything through init. init inflates the dialog layout,
 * sizes the popup, lowers the activity window's alpha and registers a dismiss listener that raises
 * it back. Both buttons only show a short toast and then dismiss, which runs that listener.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.utils.Util;

public class ReturnGoodsWindow extends PopupWindow {

    private final Context context;
    private final Activity activity;

    public ReturnGoodsWindow(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        init();
    }

    private void init() {
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.live_room_jieshao));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods, null);
        setContentView(view);
        TextView tv_return_cancle = (TextView) view.findViewById(R.id.tv_return_cancle);
        TextView tv_return_commit = (TextView) view.findViewById(R.id.tv_return_commit);

        // Width is 304 converted by Util.toPixel for this context, and height follows the content.
        setWidth(Util.toPixel(context, 304));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        // The activity is dimmed as soon as the popup is constructed, not when it is shown. Alpha
        // stays at 0.4 until this window is dismissed.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        // 中间亮，周围暗
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // Runs on every dismiss, including the buttons' dismiss() calls and outside touches, and
        // sets the activity window's alpha back to 1.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);

            }
        });
        tv_return_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        tv_return_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "提交", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });


    }
}
