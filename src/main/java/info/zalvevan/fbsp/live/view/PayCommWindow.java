/*
 * A bottom popup that lets the user pick one of two payment methods and confirm a price. type
 * holds the choice and starts at 0. Confirm calls onAlivcPay for 0 and onWXPay for 1. Dismissing
 * calls cancel unless setDismissType(0) was called first. The listener must be set with
 * setmListener before confirm is pressed or the window is dismissed.
 */
package info.zalvevan.fbsp.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import info.zalvevan.fbsp.R;

public class PayCommWindow extends PopupWindow {
    private Context context;
    private int type = 0; //0 支付宝 1 微信
    private String price;
    /**
     * Because it starts at -1, by default every dismissal, an outside tap included, reports
     * cancel.
     */
    private int dismissType = -1; // 非0 时关闭会回调 cancel
    private OnPayListener mListener;

    public PayCommWindow(Context context, String price) {
        super(context);
        this.context = context;
        this.price = price;
        init();
    }

    private void init() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.pay_popup_window, null);
        LinearLayout zhifubao = dialog.findViewById(R.id.pay_zhifubao);
        ImageView zhifubao_image = dialog.findViewById(R.id.pay_zhifubao_image);
        LinearLayout weixin = dialog.findViewById(R.id.pay_weixin);
        ImageView weixin_image = dialog.findViewById(R.id.pay_weixin_image);
        Button btn_toPay = dialog.findViewById(R.id.btn_to_pay);
        // price is shown exactly as given after the currency sign, with no formatting or checking.
        btn_toPay.setText("确认支付\u00a5" + price);

        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already chosen returns early, leaving type and both
                // icons as they are.
                if (type == 0) return;
                type = 0;
                zhifubao_image.setImageResource(R.drawable.xuanzhong_xiao);
                weixin_image.setImageResource(R.drawable.weixuanzhong_xiao);
            }
        });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) return;
                type = 1;
                zhifubao_image.setImageResource(R.drawable.weixuanzhong_xiao);
                weixin_image.setImageResource(R.drawable.xuanzhong_xiao);
            }
        });

        btn_toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    mListener.onAlivcPay();
                } else if (type == 1) {
                    mListener.onWXPay();
                }
            }
        });

        //设置界面
        setContentView(dialog);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽度
        // Together with outside touch this lets a tap outside close the popup, which goes through
        // the overridden dismiss.
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.popwin_anim_style);
    }

    public void setmListener(OnPayListener mListener) {
        this.mListener = mListener;
    }

    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }

    public interface OnPayListener {
        //支付
        void onAlivcPay();

        void onWXPay();

        void cancel();
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal path, so a caller that dismisses after a successful payment also
        // gets cancel unless dismissType was set to 0.
        if (dismissType != 0) {
            mListener.cancel();
        }
        super.dismiss();
    }
}
